/*
 * Dismiss-button handler that closes the dialog passed to the callback and nothing else.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class TripDismissClick implements CommonDialog.DismissListener {
    final TripAct activity;

    TripDismissClick(TripAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
