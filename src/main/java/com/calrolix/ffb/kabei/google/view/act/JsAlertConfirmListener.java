/*
 * Dialog button listener that calls confirm on the held JsResult. This ends the page's waiting
 * JavaScript dialog as accepted, so an alert returns and confirm() gives true.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertConfirmListener
    implements DialogInterface.OnClickListener {
    final PlayBackChromeClient chromeClient;
    final JsResult result;

    JsAlertConfirmListener(PlayBackChromeClient webChromeClient,JsResult jsresult)
    {
        super();
        chromeClient = webChromeClient;
        result = jsresult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        result.confirm();
    }
}
