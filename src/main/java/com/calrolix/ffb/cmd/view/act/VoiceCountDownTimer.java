/*
 * Countdown for a recording in SendTwoWayVoiceAct. Each tick posts TickProgressRunnable with the
 * remaining time, and the end posts FinishProgressRunnable, both through runOnUiThread so the
 * views are updated on the UI thread.
 */
package com.calrolix.ffb.cmd.view.act;

import android.os.CountDownTimer;

class VoiceCountDownTimer extends CountDownTimer {
    final SendTwoWayVoiceAct activity;

    VoiceCountDownTimer(SendTwoWayVoiceAct activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new FinishProgressRunnable(VoiceCountDownTimer.this));
    }

    @Override
    public void onTick(long l) {
        activity.runOnUiThread(new TickProgressRunnable(VoiceCountDownTimer.this, l));
    }
}
