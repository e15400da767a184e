package com.calrolix.ffb.kabei.view.act;

/**
 * Posted as a Runnable so that it runs later and disables the activity's list view.
 */
class DisableTimeRunnable implements Runnable {
    final DefenceRefreshSubscriber subscriber;

    DisableTimeRunnable(DefenceRefreshSubscriber defenceRefreshSubscriber) {
        subscriber = defenceRefreshSubscriber;
    }

    @Override
    public void run() {
        subscriber.act.listView.setEnabled(false);
    }
}
