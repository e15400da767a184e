/*
 * Dialog button listener that calls cancel on the held JsResult, so the page's waiting JavaScript
 * dialog call ends as cancelled; for example, confirm() gives false.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertCancelListener
    implements DialogInterface.OnClickListener {
    final PlayBackChromeClient chromeClient;
    final JsResult result;

    JsAlertCancelListener(PlayBackChromeClient webChromeClient,JsResult jsresult)
    {
        super();
        chromeClient = webChromeClient;
        result = jsresult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        result.cancel();
    }
}
