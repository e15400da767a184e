/*
 * Turns remaining milliseconds into elapsed whole seconds for pb_time: with maxSeconds 60 and
 * 45500 ms left, integer division gives 45, so progress is set to 15.
 */
package com.calrolix.ffb.cmd.view.act;

class TickProgressRunnable implements Runnable {
    final VoiceCountDownTimer timer;
    final long millisUntilFinished;

    TickProgressRunnable(VoiceCountDownTimer voiceCountDownTimer, long millisUntilFinished) {
        this.timer = voiceCountDownTimer;
        this.millisUntilFinished = millisUntilFinished;
    }

    @Override
    public void run() {
        int p = (int) (millisUntilFinished / 1000);
        p = timer.activity.maxSeconds - p;
        timer.activity.pb_time.setProgress(p);
    }
}
