/*
 * Key listener that returns true for every key event, so a dialog using it consumes all keys,
 * including Back, and stays open.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AlertKeyBlocker implements DialogInterface.OnKeyListener {
    final PlayBackChromeClient chromeClient;

    AlertKeyBlocker(PlayBackChromeClient webChromeClient)
    {
        super();
        chromeClient = webChromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return true;
    }
}
