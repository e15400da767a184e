/*
 * Key listener whose onKey returns true for every key event, consuming it so the back key never
 * cancels or closes the dialog it is set on.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

 class DefenceConfirmKeyListener implements DialogInterface.OnKeyListener {
    final DefenceChromeClient chromeClient;

     DefenceConfirmKeyListener( DefenceChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
