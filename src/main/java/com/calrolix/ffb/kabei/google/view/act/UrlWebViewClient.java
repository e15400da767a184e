/*
 * Keeps navigation inside the playback screen: every URL the page tries to open is loaded into the
 * activity's webView, reached through the chrome client.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient {
    final PlayBackChromeClient chromeClient;

    UrlWebViewClient(PlayBackChromeClient webChromeClient)
    {
        super();
        chromeClient = webChromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        chromeClient.activity.webView.loadUrl(url);
        // Returning true stops the WebView's default handling of the URL.
        return true;
    }
}
