/*
 * Dialog key listener that returns true for every key event, including Back, so the dialog it is
 * attached to cannot be dismissed or driven from the keyboard.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockBackKeyListener implements DialogInterface.OnKeyListener {
    final AlarmWebChromeClient owner;

    BlockBackKeyListener(AlarmWebChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
