/*
 * Rx subscriber for ChangeAnswerEvent in SendVoiceAct; an answer exactly matching SendVoiceAct's
 * class name plus notifyChooseMoreVoice posts ShowRecordButtonSendRunnable to the UI thread, and
 * other answers are ignored.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class SendVoiceNotifyListener implements Action1<ChangeAnswerEvent> {
    final SendVoiceAct activity;

    SendVoiceNotifyListener(SendVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(ChangeAnswerEvent ret) {
        String answer = ret.getAnswer();
        String name = SendVoiceAct.class.getName() + "notifyChooseMoreVoice";
        if (answer.equals(name)) {
            activity.runOnUiThread(new ShowRecordButtonSendRunnable(SendVoiceNotifyListener.this));
        }
    }
}
