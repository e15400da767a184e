/*
 * OK-button listener for the JavaScript prompt dialog that answers the page's prompt() with the
 * text currently in the dialog's input field.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptConfirmListener implements DialogInterface.OnClickListener {

    /**
     * JS 输入框的结果
     */
    final JsPromptResult promptResult;
    /**
     * 提示输入框
     */
    final EditText inputField;

    /**
     * @param promptResult JS 输入框的结果
     * @param inputField   提示输入框
     */
    JsPromptConfirmListener(WebpageIndexChromeClient chromeClient, JsPromptResult promptResult, EditText inputField) {
        this.promptResult = promptResult;
        this.inputField = inputField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The field is read at click time, so an unchanged field returns the default value, and an
        // emptied field returns an empty string.
        String value = inputField.getText().toString();
        promptResult.confirm(value);
    }
}
