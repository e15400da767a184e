/*
 * Drops the activity's reference to its input dialog when that dialog is dismissed, so the
 * dismissed dialog is no longer held.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

class ServerInfoDismissListener implements DialogInterface.OnDismissListener {
    final BaseInfoAct infoAct;

    ServerInfoDismissListener(BaseInfoAct infoAct) {
        this.infoAct = infoAct;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        infoAct.inputDialog = null;
    }
}
