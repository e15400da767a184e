/*
 * Dialog key listener whose onKey returns true for every event, marking each key as consumed so
 * the dialog never handles it itself.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IgnoreKeyListener implements DialogInterface.OnKeyListener {
    final GoogleWebChromeClient chromeClient;

    IgnoreKeyListener(GoogleWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
