/*
 * Dismiss-button handler that closes the activity's deleteDialog field rather than the dialog
 * instance passed to it.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class VideoDismissClick implements CommonDialog.DismissListener {
    final VideoAct activity;

    VideoDismissClick(VideoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        activity.deleteDialog.dismiss();
    }
}
