/*
 * Key listener for AlarmWebChromeClient dialogs that returns true for every key, so keys such as
 * Back cannot close or act on the dialog.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 按键监听器
class DialogKeyBlocker implements DialogInterface.OnKeyListener {
    final AlarmWebChromeClient host;

    DialogKeyBlocker(AlarmWebChromeClient host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true; // 返回true 消耗按键事件
    }
}
