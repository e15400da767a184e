/*
 * WebView client for the more-webpage screen, built on the JS bridge client. It titles the screen
 * from the page when no title extra was given, loads the activity's error page on some connection
 * and HTTP errors, and sends baidumap and bdapp links to an external app through an Intent. The
 * overrides defer to the bridge superclass except for the URL schemes they consume themselves.
 */
package com.calrolix.ffb.kabei.view.act;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.jsbridge.BridgeWebViewClient;
import com.calrolix.ffb.kabei.R;

class WebpageBridgeClient extends BridgeWebViewClient {
    final WebpageMoreAct activity;
    WebpageBridgeClient(WebpageMoreAct activity,BridgeWebView bridgeWebView) {
        super(bridgeWebView);
        this.activity=activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The page's own title is used only when the launching intent has no "title" extra and the
        // page title is non-empty.
        if(TextUtils.isEmpty(activity.getIntent().getStringExtra("title"))){
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                activity.setTitleText(title);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Codes -2, -6 and -8 are WebViewClient's ERROR_HOST_LOOKUP, ERROR_CONNECT and
        // ERROR_TIMEOUT; other errors only get the superclass handling.
        if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
            view.loadUrl("<html><title>Error</title><html>");
            view.loadUrl(activity.errorPageUrl);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        int statusCode = errorResponse.getStatusCode();
        // Errors for subresources whose URL is not contained in the current page URL return early,
        // so only the main page can trigger the error page.
        if (!view.getUrl().contains(request.getUrl().toString())) {
            // Ignore the resources
            return;
        }
        // Only 404 and 500 switch to the error page; other HTTP error statuses are left alone.
        if (404 == statusCode || 500 == statusCode) {
            view.loadUrl("<html><title>Error</title><html>");
            view.loadUrl(activity.errorPageUrl);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A URL without a scheme skips this branch and goes to the superclass.
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();
            if (scheme.equalsIgnoreCase("baidumap")|| scheme.equalsIgnoreCase("bdapp")) {
                try {
                    Intent intent = new Intent();
                    // The Intent carries only data, with bdapp rewritten to baidumap; if no app
                    // handles it, startActivity throws and the catch below shows a toast.
                    intent.setData(Uri.parse(url.replace("bdapp","baidumap")));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // This runs on a WebView thread, so the toast is shown on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity.getContext(),activity.getContext().getString(R.string.com_not_installed_baidu_map_app), Toast.LENGTH_LONG).show();
                        }
                    });
                    e.printStackTrace();
                }
                // Returning null lets the WebView load this request normally after the app launch
                // is attempted.
                return null;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme()!=null) {
            String scheme = Uri.parse(url).getScheme().trim();
            if (scheme.equalsIgnoreCase("baidumap") || scheme.equalsIgnoreCase("bdapp")) {
                // shouldInterceptRequest is reused only for its app launch and its return value is
                // ignored; returning true keeps the WebView from navigating to the link.
                shouldInterceptRequest(view,url);
                return true;

            } else if (scheme.equalsIgnoreCase("tel")) {
                return true;

            } else if (scheme.equalsIgnoreCase("mqqwpa")) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
