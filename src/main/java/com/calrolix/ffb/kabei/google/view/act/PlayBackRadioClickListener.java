/*
 * Click listener shared by three RadioButtons in SpeedPopup; it closes the popup and calls
 * activity.showSpeed with the clicked button's label and its paired number, 333, 666 or 1000.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.view.View;
import android.widget.RadioButton;

 class PlayBackRadioClickListener implements View.OnClickListener {
    final GoogleJsPlayBackAct.SpeedPopup popup;
    final GoogleJsPlayBackAct activity;
    final RadioButton option1;
    final RadioButton option2;
    final RadioButton option3;

     PlayBackRadioClickListener( GoogleJsPlayBackAct.SpeedPopup speedPopup, GoogleJsPlayBackAct activity, RadioButton option1, RadioButton option2, RadioButton option3) {
        this.popup = speedPopup;
        this.activity = activity;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens first on every click, even for a view matching none of the three
        // buttons.
        popup.dismiss();
        // Views are compared by reference, so only these exact RadioButton instances select a
        // speed.
        if (v == option1) {
            activity.showSpeed(option1.getText().toString(), 333);
        } else if (v == option2) {
            activity.showSpeed(option2.getText().toString(), 666);
        } else if (v == option3) {
            activity.showSpeed(option3.getText().toString(), 1000);
        }
    }
}
