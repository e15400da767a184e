/*
 * WebView client that loads each requested URL in the web page screen's own WebView and returns
 * true, so the navigation is handled there.
 */
package com.calrolix.ffb.kabei.view.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

    final WebChromeCallback webPageHolder;

    WebViewUrlClient(WebChromeCallback ic){
        super();
        webPageHolder = ic;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webPageHolder.webpageAct.webView.loadUrl(url); // 载入网页
        return true;
    }
}
