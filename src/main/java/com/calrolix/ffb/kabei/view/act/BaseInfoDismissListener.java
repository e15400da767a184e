/*
 * Dismiss callback that closes whichever CommonDialog reports the dismiss event, and holds the
 * activity that created it.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class BaseInfoDismissListener implements CommonDialog.DismissListener {
    final BaseInfoAct infoAct;

    BaseInfoDismissListener(BaseInfoAct act) {
        this.infoAct = act;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        dialog.dismiss();
    }
}
