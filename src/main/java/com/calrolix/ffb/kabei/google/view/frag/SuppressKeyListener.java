/*
 * Dialog key listener that returns true for every key event, so each key counts as handled and the
 * dialog's default key handling never runs.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SuppressKeyListener implements DialogInterface.OnKeyListener {
    final GoogleWebChromeClient chromeClient;

    SuppressKeyListener(GoogleWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
