/*
 * Bridge WebView client for GoogleJsAlarmLocAct that opens baidumap and bdapp links in an external
 * app through an implicit Intent instead of loading them in the WebView. It also shows a bundled
 * 404 page when a load fails for network reasons. shouldOverrideUrlLoading hands those links to
 * shouldInterceptRequest, which owns both the launch and the not-installed toast.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.jsbridge.BridgeWebViewClient;
import com.calrolix.ffb.kabei.R;

// 百度地图 WebViewClient
class BaiduMapWebViewClient extends BridgeWebViewClient {
    final GoogleJsAlarmLocAct activity;

    BaiduMapWebViewClient(GoogleJsAlarmLocAct activity, BridgeWebView bridgeWebView) {
        super(bridgeWebView);
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        // -2, -6 and -8 are WebViewClient's ERROR_HOST_LOOKUP, ERROR_CONNECT and ERROR_TIMEOUT;
        // any other error code keeps only the default handling.
        if (i == -2 || i == -6 || i == -8) {
            webView.loadUrl("file:///android_asset/404/404.html");
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();
            if (scheme.equalsIgnoreCase("baidumap") || scheme.equalsIgnoreCase("bdapp")) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url.replace("bdapp", "baidumap")));//打开自定义路由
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
                // Returning null leaves the request to the WebView's normal handling, whether or
                // not the launch succeeded.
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
                shouldInterceptRequest(view, url);
                // Returning true stops the WebView from navigating to the custom-scheme URL
                // itself.
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
