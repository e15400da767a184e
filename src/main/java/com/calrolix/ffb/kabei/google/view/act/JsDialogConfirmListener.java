/*
 * Click listener for a JavaScript dialog's positive button that confirms the pending JsResult, so
 * the page's blocked confirm call returns true.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * 确定按钮监听器
 */
class JsDialogConfirmListener implements DialogInterface.OnClickListener {
    final AlarmWebChromeClient host;
    final JsResult result;

    JsDialogConfirmListener(AlarmWebChromeClient host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
