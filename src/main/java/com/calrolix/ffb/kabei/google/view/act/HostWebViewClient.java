/*
 * Keeps link navigation inside the page: each URL is loaded into the activity's mapWebView, and
 * true is returned so the system does not hand it elsewhere.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 链接统一在页面的 WebView 中加载
 */
class HostWebViewClient extends WebViewClient {
    final AlarmWebChromeClient host;

    HostWebViewClient(AlarmWebChromeClient host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        host.activity.mapWebView.loadUrl(url);
        return true;
    }
}
