/*
 * Rx subscriber for ChangeAnswerEvent in SendTwoWayVoiceAct; when an answer exactly equals
 * SendVoiceAct's class name with notifyChooseMoreVoice appended, it posts ShowRecordButtonRunnable
 * to the UI thread, and any other answer is ignored.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class CommandNotifyListener implements Action1<ChangeAnswerEvent> {
    final SendTwoWayVoiceAct activity;

    CommandNotifyListener(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent ret) {
        String answer = ret.getAnswer();
        String name = SendVoiceAct.class.getName() + "notifyChooseMoreVoice";
        if (answer.equals(name)) {
            activity.runOnUiThread(new ShowRecordButtonRunnable(CommandNotifyListener.this));
        }
    }
}
