/*
 * Dialog button listener that calls cancel on the held JsPromptResult, so the page's waiting
 * prompt() call returns null instead of a value.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener
    implements DialogInterface.OnClickListener {
    final PlayBackChromeClient chromeClient;
    final JsPromptResult result;

    JsPromptCancelListener(PlayBackChromeClient webChromeClient,JsPromptResult jspromptresult)
    {
        super();
        chromeClient = webChromeClient;
        result = jspromptresult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        result.cancel();
    }
}
