/*
 * Key listener for dialogs shown by AlarmWebChromeClient that consumes every key event, so no key,
 * Back included, reaches the dialog.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AlertDialogKeyBlocker implements DialogInterface.OnKeyListener {
    final AlarmWebChromeClient host;

    AlertDialogKeyBlocker(AlarmWebChromeClient host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true; // 消耗按键事件
    }
}
