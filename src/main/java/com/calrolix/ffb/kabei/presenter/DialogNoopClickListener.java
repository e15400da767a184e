/*
 * Click listener for a PayDialogHelper dialog. Its onClick does nothing, and it never reads the
 * helper it holds.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.DialogInterface;

class DialogNoopClickListener implements DialogInterface.OnClickListener {
    final PayDialogHelper owner;

    DialogNoopClickListener(PayDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
