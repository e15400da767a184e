/*
 * Reads the recorder's amplitude, passes it to setAmplitudeIcon, then posts saveRunnable on
 * mHandler to run 300 ms later.
 */
package com.calrolix.ffb.cmd.view.act;

class VolumeUpdateRunnable implements Runnable {

    final SendTwoWayVoiceAct activity;

    VolumeUpdateRunnable(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        double ratio = activity.recorder.getAmplitude();
        activity.setAmplitudeIcon(ratio);
        activity.mHandler.postDelayed(activity.saveRunnable, 300);
    }
}
