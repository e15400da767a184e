/*
 * Sets the activity's deleteDialog field to null once the delete dialog is dismissed, leaving no
 * reference to it.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class VideoDialogDismissListener implements DialogInterface.OnDismissListener {
    final VideoAct activity;

    VideoDialogDismissListener(VideoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.deleteDialog = null;
    }
}
