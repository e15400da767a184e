/*
 * Key listener that consumes every key by returning true, so a dialog using it ignores Back and
 * stays open until a button is pressed.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PromptKeyBlocker
    implements DialogInterface.OnKeyListener {
    final PlayBackChromeClient chromeClient;

    PromptKeyBlocker(PlayBackChromeClient webChromeClient)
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
