/*
 * Cancel listener for the JavaScript confirm dialog; when the dialog is dismissed without a
 * button, it cancels the JsResult so the page's confirm() returns false.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsResultCancelListener implements DialogInterface.OnCancelListener {
    /**
     * JS 对话框的结果
     */
    final JsResult jsResult;

    /**
     * @param jsResult JS 对话框的结果
     */
    JsResultCancelListener(WebpageIndexChromeClient chromeClient, JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        jsResult.cancel();
    }
}
