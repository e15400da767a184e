/*
 * Button click listener that cancels the held JsPromptResult, so the page's pending prompt() call
 * returns null rather than any text typed into the dialog.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

 class DefencePromptNeutralClick implements DialogInterface.OnClickListener {
    final DefenceChromeClient chromeClient;
    final JsPromptResult result;

     DefencePromptNeutralClick( DefenceChromeClient chromeClient, JsPromptResult jsPromptResult) {
        this.chromeClient = chromeClient;
        this.result = jsPromptResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
