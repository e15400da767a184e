/*
 * Handles taps in the speed popup. The popup closes first, then the tapped button's label and its
 * value of 333, 666 or 1000 go to setSpeedText. A tap on any other view only closes the popup.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.RadioButton;

class PlaybackSpeedClickListener implements View.OnClickListener {
    final PlayBackAct.SpeedPopup popup;
    final PlayBackAct activity;
    final RadioButton button333;
    final RadioButton button666;
    final RadioButton button1000;

    PlaybackSpeedClickListener(final PlayBackAct.SpeedPopup popup, PlayBackAct activity, RadioButton button333, RadioButton button666, RadioButton button1000) {
        this.popup = popup;
        this.activity = activity;
        this.button333 = button333;
        this.button666 = button666;
        this.button1000 = button1000;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // Compares by identity with the stored buttons, so the listener must be attached to these
        // same RadioButton instances.
        if (view == button333) {
            activity.setSpeedText(button333.getText().toString(), 333);
        } else if (view == button666) {
            activity.setSpeedText(button666.getText().toString(), 666);
        } else if (view == button1000) {
            activity.setSpeedText(button1000.getText().toString(), 1000);
        }
    }
}
