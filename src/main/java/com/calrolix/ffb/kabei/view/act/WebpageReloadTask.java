/*
 * Runnable that reloads the activity's stored url into its WebView; it is posted to the UI thread,
 * where WebView calls must run.
 */
package com.calrolix.ffb.kabei.view.act;

class WebpageReloadTask implements Runnable {
    final WebpageBridgeHandler callback;

    WebpageReloadTask(WebpageBridgeHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.webpageAct.webView.loadUrl(this.callback.webpageAct.url);
    }
}
