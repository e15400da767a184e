package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.libhttpserverapi.bus.BusEvent;

import rx.functions.Action1;

class CommandNotifyListener implements Action1<BusEvent> {
    final SendTwoWayVoiceAct activity;

    CommandNotifyListener(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void call(BusEvent ret) {
        String answer = ret.getAnswer();
        String name = SendVoiceAct.class.getName() + "notifyChooseMoreVoice";
        // getAnswer returning null would throw here.
        if (answer.equals(name)) {
            activity.runOnUiThread(new ShowRecordButtonRunnable(CommandNotifyListener.this));
        }
    }
}
