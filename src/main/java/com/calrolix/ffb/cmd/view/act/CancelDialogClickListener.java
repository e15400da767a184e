/*
 * Dialog button handler that answers a pending JavaScript dialog with cancel, so a page's
 * confirm() call returns false; it is the opposite of ConfirmDialogClickListener.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final WebpageIndexChromeClient outer;
    final JsResult result;

    CancelDialogClickListener(WebpageIndexChromeClient webpageIndexChromeClient, JsResult result) {
        this.outer = webpageIndexChromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
