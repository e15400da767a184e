/*
 * Closes the activity's progress dialog when the back key is pressed while the dialog has focus.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DetectionBackKeyListener implements DialogInterface.OnKeyListener {
    final DetectionAct activity;

    DetectionBackKeyListener(DetectionAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on ACTION_DOWN, so one press triggers it once and not again on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.dismissProgressDialog();
        }
        // Returning false leaves the key unconsumed, so the dialog still applies its own back-key
        // handling.
        return false;
    }
}
