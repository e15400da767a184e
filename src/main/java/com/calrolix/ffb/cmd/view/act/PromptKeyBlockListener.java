/*
 * Key listener for the JavaScript prompt dialog that returns true for every key event, consuming
 * it so back and other keys cannot dismiss the prompt.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PromptKeyBlockListener implements DialogInterface.OnKeyListener {


    /**
     * @param chromeClient 所属的 WebChromeClient
     */
    PromptKeyBlockListener(WebpageIndexChromeClient chromeClient) {
    }

    @Override
    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
        return true;
    }
}
