/*
 * Click listener for a JavaScript prompt's negative button that cancels the JsPromptResult, so the
 * page's prompt() call returns null instead of any typed text.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * 取消按钮监听
 */
class JsPromptCancelListener2 implements DialogInterface.OnClickListener {
    final AlarmWebChromeClient host;
    final JsPromptResult promptResult;

    JsPromptCancelListener2(AlarmWebChromeClient host, JsPromptResult promptResult) {
        this.host = host;
        this.promptResult = promptResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        promptResult.cancel();
    }
}
