/*
 * Lets the back key close the non-cancelable command progress dialog.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CmdDialogKeyListener implements DialogInterface.OnKeyListener {
    final CmdDialogPresenter owner;

    CmdDialogKeyListener(CmdDialogPresenter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK and action 0 is ACTION_DOWN, so this reacts once per
        // press. Returning false leaves the event unconsumed.
        if (keyCode == 4 && event.getAction() == 0) {
            owner.dismissDialog();
        }
        return false;
    }
}
