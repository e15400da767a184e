/*
 * Negative-button handler for a JavaScript prompt dialog. It cancels the held JsPromptResult, so
 * the page's prompt call yields null instead of any typed text.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class CancelPromptClickListener implements DialogInterface.OnClickListener {
    final GoogleWebChromeClient chromeClient;
    final JsPromptResult result;

    CancelPromptClickListener(GoogleWebChromeClient client, JsPromptResult result) {
        this.chromeClient = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
