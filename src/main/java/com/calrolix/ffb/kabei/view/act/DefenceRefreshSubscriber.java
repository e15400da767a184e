/*
 * Watches the event stream for answer events. Only an answer equal to DefenceAct's class name
 * followed by "refreshDefences" acts; it posts a DisableTimeRunnable built from this subscriber
 * onto the activity's UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

/**
 * 安防刷新订阅器
 */
class DefenceRefreshSubscriber implements Action1<ChangeAnswerEvent> {
    final DefenceAct act;

    DefenceRefreshSubscriber(DefenceAct act) {this.act = act;}

    @Override
    public void call(ChangeAnswerEvent changeAnswerEvent) {
        String answer = changeAnswerEvent.getAnswer();
        if (answer.equals(DefenceAct.class.getName() + "refreshDefences")) {
            act.runOnUiThread(new DisableTimeRunnable(this));
        }
    }
}
