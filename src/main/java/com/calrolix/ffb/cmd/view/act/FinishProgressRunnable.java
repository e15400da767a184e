/*
 * Runs on the UI thread when VoiceCountDownTimer ends: fills pb_time to maxSeconds, replays the
 * last touch as an ACTION_UP at (0, 0) after setting state to 2, then stops recording.
 */
package com.calrolix.ffb.cmd.view.act;

import android.view.MotionEvent;

class FinishProgressRunnable implements Runnable {
    final VoiceCountDownTimer timer;

    FinishProgressRunnable(VoiceCountDownTimer voiceCountDownTimer) {
        this.timer = voiceCountDownTimer;
    }

    @Override
    public void run() {
        timer.activity.pb_time.setProgress(timer.activity.maxSeconds);

        if (timer.activity.lastEvent != null) {
            timer.activity.state = 2;
            timer.activity.lastEvent.setLocation(0, 0);
            timer.activity.lastEvent.setAction(MotionEvent.ACTION_UP);
            timer.activity.onTouchEvent(timer.activity.lastEvent);
        }
        timer.activity.stopRecording();
    }
}
