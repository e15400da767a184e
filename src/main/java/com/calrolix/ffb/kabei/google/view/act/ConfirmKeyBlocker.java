/*
 * Key listener that consumes every key event by returning true, so a dialog it is set on cannot be
 * closed with Back.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ConfirmKeyBlocker implements DialogInterface.OnKeyListener {
    final PlayBackChromeClient chromeClient;

    ConfirmKeyBlocker(PlayBackChromeClient webChromeClient)
    {
        super();
        chromeClient =webChromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return true;
    }
}
