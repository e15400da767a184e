/*
 * WebView client that intercepts each navigation request and loads the URL into the fragment's map
 * BridgeWebView, reached through the chrome client, returning true so the calling view loads
 * nothing.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MapWebViewClient extends WebViewClient {
    final GoogleWebChromeClient chromeClient;

    MapWebViewClient(GoogleWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        chromeClient.fragment.webView.loadUrl(url);
        return true;
    }
}
