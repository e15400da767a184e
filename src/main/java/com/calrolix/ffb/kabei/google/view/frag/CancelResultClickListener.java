/*
 * Button click handler that cancels the held JsResult, so a confirm on the page evaluates to false
 * and the blocked script continues.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelResultClickListener implements DialogInterface.OnClickListener {
    final GoogleWebChromeClient chromeClient;
    final JsResult result;

    CancelResultClickListener(GoogleWebChromeClient client, JsResult result) {
        this.chromeClient = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
