/*
 * Web view client for popups opened through RecordsChromeClient; it loads every link in the
 * activity's main web view and returns true so the popup loads nothing itself.
 */
package com.calrolix.ffb.cmd.view.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RecordsWebViewClient extends WebViewClient{
    final RecordsChromeClient chromeClient;

    RecordsWebViewClient(RecordsChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        chromeClient.activity.webView.loadUrl(url);
        return true;
    }
}
