/*
 * Cancel listener for a JavaScript dialog. Dismissing the dialog by cancelling it cancels the held
 * JsResult, which unblocks the waiting page with a negative answer.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelResultCancelListener implements DialogInterface.OnCancelListener {
    final GoogleWebChromeClient chromeClient;
    final JsResult result;

    CancelResultCancelListener(GoogleWebChromeClient client, JsResult result) {
        this.chromeClient = client;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
