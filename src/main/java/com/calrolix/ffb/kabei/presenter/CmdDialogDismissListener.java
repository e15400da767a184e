/*
 * Clears the presenter's dialog reference whenever the progress dialog is dismissed, so a later
 * dismissDialog call does nothing.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.DialogInterface;

class CmdDialogDismissListener implements DialogInterface.OnDismissListener {
    final CmdDialogPresenter owner;

    CmdDialogDismissListener(CmdDialogPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.dialog = null;
    }
}
