/*
 * Dismiss hook for a CommonDialog used by TrackTimePresenter; when called, it closes the dialog it
 * is handed by calling dismiss on it.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DialogDismissListener implements CommonDialog.DismissListener {
    final TrackTimePresenter page;

    DialogDismissListener(TrackTimePresenter page) {
        this.page = page;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
