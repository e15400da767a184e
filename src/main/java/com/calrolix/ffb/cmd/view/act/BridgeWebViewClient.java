/*
 * Extends the bridge client for pages in WebpageIndexAct with two behaviours. A page that fails
 * with a host lookup, connect or timeout error is replaced by a bundled asset page. URLs with the
 * baidumap or bdapp scheme are handed to another app through an Intent instead of being loaded.
 * shouldOverrideUrlLoading sends those scheme URLs into shouldInterceptRequest, which does the
 * launching, and every other URL falls through to the superclass.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.jsbridge.DefaultBridgeWebViewClient;

class BridgeWebViewClient extends DefaultBridgeWebViewClient {

    final WebpageIndexAct activity;

    BridgeWebViewClient(WebpageIndexAct activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // The superclass handler runs first so its work is kept; only these three network failure
        // codes swap in the local page, and other codes leave the WebView as it is.
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                errorCode == WebViewClient.ERROR_CONNECT ||
                errorCode == WebViewClient.ERROR_TIMEOUT) {
            view.loadUrl("file:///android_asset/404/404.html");
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      String url) {
        // The empty check and the null scheme check must both pass before trim() is safe; a
        // scheme-less string such as "page.html" parses with a null scheme and goes straight to
        // the superclass.
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();

            if (scheme.equalsIgnoreCase("baidumap") || scheme.equalsIgnoreCase("bdapp")) {

                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url.replace("bdapp", "baidumap")));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // This runs on a WebView thread, so the toast is shown on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity.getContext(), activity.getString(R.string.com_not_installed_baidu_map_app), Toast.LENGTH_LONG).show();
                        }
                    });
                    e.printStackTrace();
                }
                // Returning null tells WebView to handle the request itself, whether the launch
                // succeeded or not.
                return null;
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();

            if (scheme.equalsIgnoreCase("baidumap") || scheme.equalsIgnoreCase("bdapp")) {
                // The returned response is ignored; the call is made only for its Intent launch,
                // and returning true keeps the WebView from navigating to the scheme URL.
                shouldInterceptRequest(view, url);
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
