/*
 * Dialog key listener that reports every key as handled, so Back and all other keys never reach
 * the dialog's own handling, such as dismissing it.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IgnoreBackKeyListener implements DialogInterface.OnKeyListener {
    final WebpageIndexChromeClient outer;

    IgnoreBackKeyListener(WebpageIndexChromeClient webpageIndexChromeClient) {
        this.outer = webpageIndexChromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog,
                         int keyCode, KeyEvent event) {
        return true;
    }
}
