/*
 * Restores the idle recording UI in SendTwoWayVoiceAct: hides the too-short hint and rcChat_popup,
 * resets btn_rcd to the hold-to-talk string, and clears tooShort.
 */
package com.calrolix.ffb.cmd.view.act;

import android.view.View;

import com.calrolix.ffb.cmd.R;

class ResetHoldRunnable implements Runnable {
    final SendTwoWayVoiceAct activity;

    ResetHoldRunnable(SendTwoWayVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tooShortHintLayout.setVisibility(View.GONE);
        activity.rcChat_popup.setVisibility(View.GONE);
        activity.btn_rcd.setText(activity.getString(R.string.com_hold_to_talk));
        activity.tooShort = false;
    }
}
