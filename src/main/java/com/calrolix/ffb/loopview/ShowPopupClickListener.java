/*
 * Passes a click on the view it is attached to on to MainActivity.showPopup, which opens the
 * picker popup.
 */
package com.calrolix.ffb.loopview;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowPopupClickListener(MainActivity subactivity) {
        activity = subactivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup();
    }
}
