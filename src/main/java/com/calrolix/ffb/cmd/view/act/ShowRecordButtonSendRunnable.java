/*
 * Hides recordLayout and shows delLayout in SendVoiceAct; INVISIBLE rather than GONE keeps the
 * hidden layout's space, so the views around it do not shift.
 */
package com.calrolix.ffb.cmd.view.act;

import android.view.View;

class ShowRecordButtonSendRunnable implements Runnable {
    final SendVoiceNotifyListener outer;

    ShowRecordButtonSendRunnable(SendVoiceNotifyListener sendVoiceNotifyListener) {
        this.outer = sendVoiceNotifyListener;
    }

    @Override
    public void run() {
        outer.activity.recordLayout.setVisibility(View.INVISIBLE);
        outer.activity.delLayout.setVisibility(View.VISIBLE);
    }
}
