/*
 * Cancel listener that calls cancel on the held JsResult when the dialog is cancelled without a
 * button, so the page's script is not left waiting.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsDialogCancelListener
    implements DialogInterface.OnCancelListener {
    final PlayBackChromeClient chromeClient;
    final JsResult result;

    JsDialogCancelListener(PlayBackChromeClient webChromeClient,JsResult jsresult)
    {
        super();
        chromeClient = webChromeClient;
        result = jsresult;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        result.cancel();
    }
}
