/*
 * Dismiss callback for the defence screen's dialog. It closes the dialog held in confirmDialog,
 * not the one passed in.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class DefenceCancelDialogListener implements CommonDialog.DismissListener {

    final DefenceAct defenceAct;

    DefenceCancelDialogListener(DefenceAct defenceAct) {
        this.defenceAct = defenceAct;
    }


    @Override
    public void onDismiss(CommonDialog dialog) {
        defenceAct.confirmDialog.dismiss();
    }

}
