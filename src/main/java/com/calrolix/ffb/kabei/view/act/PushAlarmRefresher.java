/*
 * When run, reloads the SMS alarm switch state through the presenter for the activity's
 * notifyType.
 */
package com.calrolix.ffb.kabei.view.act;

class PushAlarmRefresher implements Runnable {
    final PushAlarmSubscriber owner;

    PushAlarmRefresher(PushAlarmSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        //刷新
        owner.activity.presenter.loadSmsAlarmSwitch(owner.activity.notifyType);
    }
}
