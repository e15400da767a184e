/*
 * Dialog button listener that confirms the held JsPromptResult with the EditText's text, which
 * becomes the return value of the page's prompt() call.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptConfirmListener
    implements DialogInterface.OnClickListener {
    final PlayBackChromeClient chromeClient;
    final EditText input;
    final JsPromptResult result;

    JsPromptConfirmListener(PlayBackChromeClient webChromeClient,JsPromptResult jspromptresult,EditText edittext)
    {
        super();
        chromeClient = webChromeClient;
        result = jspromptresult;
        input = edittext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The text is read at click time, so every edit made before the tap is included.
        result.confirm(input.getText().toString());
    }
}
