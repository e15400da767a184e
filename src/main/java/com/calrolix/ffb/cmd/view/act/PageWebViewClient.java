/*
 * WebView client that sends every URL load into the activity's main webView and returns true, so
 * the WebView that received the navigation never loads it itself.
 */
package com.calrolix.ffb.cmd.view.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final WebpageIndexChromeClient outer;

    PageWebViewClient(WebpageIndexChromeClient webpageIndexChromeClient) {
        this.outer = webpageIndexChromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        outer.activity.webView.loadUrl(url);
        return true;
    }
}
