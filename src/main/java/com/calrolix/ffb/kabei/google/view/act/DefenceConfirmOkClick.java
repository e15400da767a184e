/*
 * Button click listener that confirms the held JsResult, so a waiting JavaScript confirm()
 * resolves to true; the clicked button index is not checked.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

 class DefenceConfirmOkClick implements DialogInterface.OnClickListener {
    final DefenceChromeClient chromeClient;
    final JsResult result;

     DefenceConfirmOkClick( DefenceChromeClient chromeClient, JsResult jsResult) {
        this.chromeClient = chromeClient;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
