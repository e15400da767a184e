/*
 * Closes the CommonDialog it is called with; the owning details activity is kept but not used.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DialogCancelListener implements CommonDialog.DismissListener {
    final DeviceDetailsAct owner;
    DialogCancelListener(DeviceDetailsAct act) {
        owner = act;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
