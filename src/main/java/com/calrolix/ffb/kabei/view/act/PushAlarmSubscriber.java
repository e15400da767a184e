/*
 * Reacts only to the event whose answer is this activity's class name followed by
 * "refreshAlarmNotifyTel". For it, a reload of the alarm switch data is posted to the UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class PushAlarmSubscriber implements Action1<ChangeAnswerEvent> {
    final PushSmsTelAlarmSwitchAct activity;

    PushAlarmSubscriber(PushSmsTelAlarmSwitchAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        if (changeAnswerEvent.getAnswer().equals(PushSmsTelAlarmSwitchAct.class.getName() + "refreshAlarmNotifyTel")) {
            //刷新
            activity.runOnUiThread(new PushAlarmRefresher(this));
        }
    }
}
