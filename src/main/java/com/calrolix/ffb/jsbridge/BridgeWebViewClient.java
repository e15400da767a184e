package com.calrolix.ffb.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the bridge script into each page once it has loaded; screens extend it for their own URL
 * handling.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, reloads and navigations included, because each new page
        // starts without the bridge.
        super.onPageFinished(view, url);
        webView.onBridgeLoaded();
    }
}
