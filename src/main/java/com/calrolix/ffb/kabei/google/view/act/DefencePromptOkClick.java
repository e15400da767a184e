/*
 * Button click listener that confirms a JavaScript prompt with the EditText's text, making the
 * page's pending prompt() call return what the user typed.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

 class DefencePromptOkClick implements DialogInterface.OnClickListener {
    final DefenceChromeClient chromeClient;
    final JsPromptResult result;
    final EditText input;

     DefencePromptOkClick( DefenceChromeClient chromeClient, JsPromptResult jsPromptResult, EditText editText) {
        this.chromeClient = chromeClient;
        this.result = jsPromptResult;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time; an empty field confirms with an empty string, not null.
        result.confirm(input.getText().toString());
    }
}
