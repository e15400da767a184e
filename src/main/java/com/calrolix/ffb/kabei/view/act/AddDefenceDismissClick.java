/*
 * Dismiss-button handler that closes the activity's nameDialog field rather than the dialog
 * instance passed to the callback.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class AddDefenceDismissClick implements CommonDialog.DismissListener {
    final AddDefenceAct activity;

    AddDefenceDismissClick(AddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        activity.nameDialog.dismiss();
    }
}
