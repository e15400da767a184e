package com.calrolix.ffb.libcustomlayout.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that counts down after startTimer: it is disabled and shows the seconds left followed
 * by the counting text, then shows the idle text again. The end time is kept across instances, so
 * a recreated screen can pick up a running countdown through restoreState; a counting text set
 * afterwards is shown at once.
 */
public class TimeButton extends Button {
    /**
     * This field is static, so every TimeButton in the process reads the same end time. A second
     * button started later overwrites it for all.
     */
    private static long endTime;

    /**
     * The handler binds to the looper of the thread that builds the view, which must be the main
     * thread.
     */
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateText();
        }
    };
    private String countingText = "";
    private String idleText = "";
    private long duration = 60 * 1000L;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setCountingText(String countingText) {
        this.countingText = countingText;
        // The refresh runs only while counting. Otherwise updateText would enable the button and
        // overwrite its text with the idle text.
        if (endTime > SystemClock.elapsedRealtime()) {
            updateText();
        }
        return this;
    }

    public TimeButton setIdleText(String idleText) {
        this.idleText = idleText;
        return this;
    }

    /**
     * @param duration countdown length in milliseconds
     */
    public TimeButton setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Continues a countdown that was still running when the previous screen went away.
     */
    public void restoreState(Bundle savedState) {
        if (endTime > SystemClock.elapsedRealtime()) {
            updateText();
        }
    }

    public void startTimer() {
        // elapsedRealtime is not moved by changes to the wall clock, so the countdown keeps its
        // length.
        endTime = SystemClock.elapsedRealtime() + duration;
        updateText();
    }

    /**
     * Stops the ticks; the end time stays for restoreState.
     */
    public void release() {
        handler.removeCallbacks(tick);
    }

    private void updateText() {
        // Dropping any pending tick first keeps at most one tick queued however often this runs.
        handler.removeCallbacks(tick);
        long left = endTime - SystemClock.elapsedRealtime();
        if (left > 0) {
            setEnabled(false);
            // The count rounds up, so 1500 ms left shows 2 and 1 ms shows 1. It never shows 0
            // while disabled.
            setText((left + 999) / 1000 + countingText);
            // Each tick reads the clock again, so late ticks do not push the end time back.
            handler.postDelayed(tick, 1000);
        } else {
            setEnabled(true);
            setText(idleText);
        }
    }
}
