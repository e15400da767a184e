/*
 * Reloads the wallet balance by calling WalletAct's presenter.loadBalance with the activity
 * context, reached through the subscriber that posted this runnable.
 */
package com.calrolix.ffb.kabei.view.act;

class WalletRefreshRunnable implements Runnable {
    final WalletRefreshSubscriber subscriber;

    WalletRefreshRunnable(WalletRefreshSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.act.presenter.loadBalance(subscriber.act.getContext());
    }
}
