/*
 * Dialog button handler that answers a pending JavaScript dialog with confirm, so a page's
 * confirm() call returns true; CancelDialogClickListener gives the opposite answer.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final WebpageIndexChromeClient outer;
    final JsResult result;

    ConfirmDialogClickListener(WebpageIndexChromeClient webpageIndexChromeClient, JsResult result) {
        this.outer = webpageIndexChromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
