/*
 * WebViewClient that takes over each link navigation and loads its URL into the activity's
 * mapWebView.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

 class DefenceWebViewClient extends WebViewClient {
    final DefenceChromeClient chromeClient;

     DefenceWebViewClient( DefenceChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the navigation is handled, so the only load is this
        // explicit loadUrl call.
        chromeClient.activity.mapWebView.loadUrl(url);
        return true;
    }
}
