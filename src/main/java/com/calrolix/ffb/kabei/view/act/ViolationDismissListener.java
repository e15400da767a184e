/*
 * Clears the static ViolationAct.queryDialog when the dialog closes, so the field no longer refers
 * to a dismissed dialog.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.DialogInterface;

final class ViolationDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        ViolationAct.queryDialog = null;
    }
}
