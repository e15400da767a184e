/*
 * Swaps the loading hint for the recording hint in SendTwoWayVoiceAct, but only while tooShort is
 * false, so a too-short notice is left showing.
 */
package com.calrolix.ffb.cmd.view.act;

import android.view.View;

class ShowHintRunnable implements Runnable {
    final SendTwoWayVoiceAct activity;

    ShowHintRunnable(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.tooShort) {
            activity.loadingHintLayout.setVisibility(View.GONE);
            activity.recordingHintLayout.setVisibility(View.VISIBLE);
        }
    }
}
