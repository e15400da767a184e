/*
 * Bridge web view client for WebpageRecordsAct that diverts the baidumap and bdapp URI schemes out
 * of the WebView. Navigations and requests with those schemes become an intent started from the
 * activity, with a toast when that fails. Every other URL falls through to BridgeWebViewClient.
 */
package com.calrolix.ffb.cmd.view.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.jsbridge.BridgeWebViewClient;

class RecordsBridgeWebViewClient extends BridgeWebViewClient {
    /**
     * 指定的 WebpageRecordsAct
     */
    final WebpageRecordsAct activity;

    /**
     * The bridge web view goes to BridgeWebViewClient; the activity is kept for starting intents
     * and showing toasts.
     */
    RecordsBridgeWebViewClient(WebpageRecordsAct activity, BridgeWebView bridgeWebView) {
        super(bridgeWebView);
        this.activity = activity;
    }
    /**
     * 页面加载完成
     */
    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        String callback = "var script = document.createElement('script');";
        callback += "script.type = 'text/javascript';";
        callback += "script.src = 'file:///android_asset/zepto.js';";
        super.onPageFinished(webView, s);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      String url) {
        // Schemes are trimmed and compared without regard to case, so BAIDUMAP also matches; an
        // empty URL or one without a scheme goes straight to the superclass.
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();
            if (scheme.equalsIgnoreCase("baidumap")
                    || scheme.equalsIgnoreCase("bdapp")) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url.replace("bdapp", "baidumap")));
                    // If this throws, for example because no installed app handles the URI, the
                    // catch shows a long toast instead.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // This runs on a WebView thread, so the toast is shown on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity.getContext(), activity.getString(R.string.com_not_installed_baidu_map_app),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    e.printStackTrace();
                }

                // Returning null leaves the request to the WebView's default handling once the
                // intent has been tried.
                return null;
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * 所有跳转的链接都在这里
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (!TextUtils.isEmpty(s) && Uri.parse(s).getScheme() != null) {
            String scheme = Uri.parse(s).getScheme().trim();
            if (scheme.equalsIgnoreCase("baidumap")
                    || scheme.equalsIgnoreCase("bdapp")) {
                // Reuses shouldInterceptRequest to fire the intent; returning true keeps the
                // WebView from trying to load the scheme itself.
                shouldInterceptRequest(webView, s);
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(webView, s);
    }
}
