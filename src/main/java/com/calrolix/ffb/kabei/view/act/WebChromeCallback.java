/*
 * Chrome client for the web page screen. It reports load progress to the activity's progress bar
 * and grants geolocation only to the page's own origin. It loads new-window requests into the same
 * WebView, and below API 23 it swaps error-titled pages for the activity's error page. It shares
 * state with WebpageMoreAct through its url, loaded, progressBar, webView and errorPageUrl fields.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.calrolix.ffb.jsbridge.BaseWebChromeClient;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class WebChromeCallback extends BaseWebChromeClient {
    final WebView webView;
    final WebpageMoreAct webpageAct;

    WebChromeCallback(WebpageMoreAct act, Context context, WebView view) {
        super(context);
        this.webpageAct = act;
        this.webView = view;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // New windows reuse this.webView: the transport receives it and the message is sent, so
        // the requested content loads in place under a WebViewUrlClient.
        this.webView.setWebViewClient(new WebViewUrlClient(this));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(this.webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants permission without retaining it only when the origin matches the page url.
        if (isPageOrigin(origin))
            callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    private boolean isPageOrigin(String origin) {
        String pageUrl = this.webpageAct.url;
        if (origin == null || pageUrl == null)
            return false;
        Uri page = Uri.parse(pageUrl);
        Uri requested = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.log("newProgress*100", newProgress + "");
        // At 100 the bar hides and the page shows. loaded is a one-shot flag, cleared after its
        // runnable is posted, so that post happens once per set.
        if (newProgress == 100) {
            this.webpageAct.progressBar.setVisibility(View.GONE);
            this.webpageAct.webView.setVisibility(View.VISIBLE);
            if (this.webpageAct.loaded) {
                this.webpageAct.runOnUiThread(new EmptyRunnable(this));
                this.webpageAct.loaded = false;
            }
        } else {
            // 8 is View.GONE, so the bar reappears when a new load starts after a finished one.
            if (this.webpageAct.progressBar.getVisibility() == 8)
                this.webpageAct.progressBar.setVisibility(View.VISIBLE);
            this.webpageAct.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Below API 23 an error is detected only by a title containing 404, 500 or Error; the view
        // then loads the activity's error page.
        if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
            view.loadUrl("<html><title>Error</title><html>");
            view.loadUrl(this.webpageAct.errorPageUrl);
        }
    }
}
