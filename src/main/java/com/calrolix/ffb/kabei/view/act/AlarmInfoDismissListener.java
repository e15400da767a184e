/*
 * Closes the AlarmInfosAct's dialog field whenever a CommonDialog reports dismissal, whichever
 * dialog instance triggered the callback.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class AlarmInfoDismissListener implements CommonDialog.DismissListener {
    final AlarmInfosAct act;

    AlarmInfoDismissListener(AlarmInfosAct act) {
        this.act = act;
    }

    @Override
    public void onDismiss(CommonDialog d) {
        act.dialog.dismiss();
    }
}
