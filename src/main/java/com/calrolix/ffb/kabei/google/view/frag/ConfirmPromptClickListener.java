/*
 * Positive-button handler for a JavaScript prompt dialog. It confirms the held JsPromptResult with
 * the EditText's text, which becomes the return value of the page's prompt call.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class ConfirmPromptClickListener implements DialogInterface.OnClickListener {
    final GoogleWebChromeClient chromeClient;
    final JsPromptResult result;
    final EditText input;

    ConfirmPromptClickListener(GoogleWebChromeClient client, JsPromptResult result, EditText input) {
        this.chromeClient = client;
        this.result = result;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so it holds what the user typed; an empty field yields
        // an empty string, not null.
        result.confirm(input.getText().toString());
    }
}
