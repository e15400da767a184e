/*
 * Cancel listener that cancels the pending JsResult when the dialog is dismissed without a button,
 * so the page's script is not left waiting for an answer.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsDialogDismissListener implements DialogInterface.OnCancelListener {
    final AlarmWebChromeClient host;
    final JsResult result;

    JsDialogDismissListener(AlarmWebChromeClient host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
