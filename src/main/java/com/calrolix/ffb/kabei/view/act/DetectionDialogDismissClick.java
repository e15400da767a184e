/*
 * Confirm handler that closes the dialog it belongs to and does nothing else on the detection
 * screen.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DetectionDialogDismissClick implements CommonDialog.ConfirmListener {
    final DetectionAct activity;

    DetectionDialogDismissClick(DetectionAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        dialog.dismiss();
    }
}
