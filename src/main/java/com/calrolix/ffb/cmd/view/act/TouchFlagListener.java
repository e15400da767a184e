/*
 * Sets recording to true on every touch event of the view and returns false, so the touch still
 * goes on to the view's other handling.
 */
package com.calrolix.ffb.cmd.view.act;

import android.view.MotionEvent;
import android.view.View;

class TouchFlagListener implements View.OnTouchListener {
    final SendTwoWayVoiceAct activity;

    TouchFlagListener(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.recording = true;
        return false;
    }
}
