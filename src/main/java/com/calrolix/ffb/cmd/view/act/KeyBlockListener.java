/*
 * Dialog key listener that returns true for every key event, consuming it so that keys such as
 * back never reach the dialog.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlockListener implements DialogInterface.OnKeyListener {


    /**
     * @param chromeClient 所属的 WebChromeClient
     */
    KeyBlockListener(WebpageIndexChromeClient chromeClient) {
    }

    @Override
    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
        return true;
    }
}
