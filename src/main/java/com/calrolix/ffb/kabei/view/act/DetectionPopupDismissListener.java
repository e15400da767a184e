/*
 * Sets the activity's tipDialog field to null once that dialog is dismissed, so the field does not
 * keep a closed dialog.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class DetectionPopupDismissListener implements DialogInterface.OnDismissListener {
    final DetectionAct activity;

    DetectionPopupDismissListener(DetectionAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.tipDialog = null;
    }
}
