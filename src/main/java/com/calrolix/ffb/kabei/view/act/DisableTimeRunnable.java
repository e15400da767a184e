package com.calrolix.ffb.kabei.view.act;

/**
 * Posted as a Runnable so that it runs later and reloads the activity's defence list.
 */
class DisableTimeRunnable implements Runnable {
    final DefenceRefreshSubscriber subscriber;

    DisableTimeRunnable(DefenceRefreshSubscriber defenceRefreshSubscriber) {
        subscriber = defenceRefreshSubscriber;
    }

    @Override
    public void run() {
        subscriber.act.defencePresenter.loadDefences(false);
    }
}
