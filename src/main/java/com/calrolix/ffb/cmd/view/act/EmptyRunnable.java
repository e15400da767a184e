/*
 * Runnable whose run does nothing; it only holds the WebpageIndexChromeClient passed to it.
 */
package com.calrolix.ffb.cmd.view.act;

class EmptyRunnable implements Runnable {
    final WebpageIndexChromeClient outer;

    EmptyRunnable(WebpageIndexChromeClient webpageIndexChromeClient) {
        this.outer = webpageIndexChromeClient;
    }

    @Override
    public void run() {
    }
}
