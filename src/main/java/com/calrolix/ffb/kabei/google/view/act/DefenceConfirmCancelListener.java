/*
 * Cancel listener that cancels the held JsResult when its dialog is cancelled, so the page's
 * pending JavaScript dialog call resolves as declined, e.g. confirm() returns false.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

 class DefenceConfirmCancelListener implements DialogInterface.OnCancelListener {
    final DefenceChromeClient chromeClient;
    final JsResult result;

     DefenceConfirmCancelListener( DefenceChromeClient chromeClient, JsResult jsResult) {
        this.chromeClient = chromeClient;
        this.result = jsResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
