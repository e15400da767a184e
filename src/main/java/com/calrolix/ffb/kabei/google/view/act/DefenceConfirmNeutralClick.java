/*
 * Button click listener that cancels the held JsResult, making the waiting JavaScript dialog
 * resolve as declined, e.g. confirm() returns false; the dialog and button arguments are ignored.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

 class DefenceConfirmNeutralClick implements DialogInterface.OnClickListener {
    final DefenceChromeClient chromeClient;
    final JsResult result;

     DefenceConfirmNeutralClick( DefenceChromeClient chromeClient, JsResult jsResult) {
        this.chromeClient = chromeClient;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
