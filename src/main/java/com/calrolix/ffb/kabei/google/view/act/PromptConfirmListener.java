/*
 * OK-button listener for the native JavaScript prompt dialog. When clicked, it confirms the
 * pending prompt result with the field's current text, so the page's prompt() call receives what
 * was typed.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class PromptConfirmListener implements DialogInterface.OnClickListener {
    final AlarmWebChromeClient owner;
    final JsPromptResult result;
    final EditText input;

    PromptConfirmListener(AlarmWebChromeClient owner, JsPromptResult result, EditText input) {
        this.owner = owner;
        this.result = result;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the text at click time, so edits made after the dialog opened, including clearing
        // the default value, are what the page receives.
        result.confirm(input.getText().toString());
    }
}
