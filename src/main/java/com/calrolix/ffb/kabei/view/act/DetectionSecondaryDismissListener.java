/*
 * Sets the activity's progressDialog field to null after that dialog closes, dropping its
 * reference to the dismissed dialog.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class DetectionSecondaryDismissListener implements DialogInterface.OnDismissListener{
    final DetectionAct activity;

    DetectionSecondaryDismissListener(DetectionAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.progressDialog = null;
    }
}
