/*
 * Cancel-button listener for the JavaScript prompt dialog built by WebpageIndexChromeClient;
 * cancelling the JsPromptResult makes the page's prompt() call return null and ends its wait.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {

    /**
     * JS 输入框的结果
     */
    final JsPromptResult promptResult;

    /**
     * @param promptResult JS 输入框的结果
     */
    JsPromptCancelListener(WebpageIndexChromeClient chromeClient, JsPromptResult promptResult) {
        this.promptResult = promptResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        promptResult.cancel();// 点击取消，结束 js 的 prompt
    }
}
