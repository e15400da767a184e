/*
 * Positive-button handler that confirms the held JsResult, so an alert returns and a confirm on
 * the page evaluates to true.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmResultClickListener implements DialogInterface.OnClickListener {
    final GoogleWebChromeClient chromeClient;
    final JsResult result;

    ConfirmResultClickListener(GoogleWebChromeClient client, JsResult result) {
        this.chromeClient = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
