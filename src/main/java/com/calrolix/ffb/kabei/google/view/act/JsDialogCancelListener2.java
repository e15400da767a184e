/*
 * Click listener for a JavaScript dialog's negative button that cancels the pending JsResult, so
 * the page's blocked alert or confirm call returns, with confirm yielding false.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * 取消按钮监听
 */
class JsDialogCancelListener2 implements DialogInterface.OnClickListener {
    final AlarmWebChromeClient host;
    final JsResult result;

    JsDialogCancelListener2(AlarmWebChromeClient host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
