/*
 * Dialog key listener that returns true for every key event, so all keys are consumed and none
 * reach the dialog's default handling.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockKeyListener implements DialogInterface.OnKeyListener {
    final GoogleWebChromeClient chromeClient;

    BlockKeyListener(GoogleWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
