/*
 * Runnable that only calls stopRecording on its SendTwoWayVoiceAct, on whatever thread runs it.
 */
package com.calrolix.ffb.cmd.view.act;

class ReloadRunnable implements Runnable {

    final SendTwoWayVoiceAct activity;

    ReloadRunnable(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRecording();
    }
}
