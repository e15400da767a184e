/*
 * Chrome client for WebpageRecordsAct that handles popup windows, geolocation prompts and load
 * progress. Popups are routed into the webView given to the constructor, and its
 * RecordsWebViewClient sends their links on to the activity's main web view. Geolocation requests
 * get a non-cancelable dialog, and progress updates drive the activity's progress bar, revealing
 * the web view at 100.
 */
package com.calrolix.ffb.cmd.view.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class RecordsChromeClient extends WebChromeClient {

    /**
     * 指定的 WebpageRecordsAct
     */
    final WebpageRecordsAct activity;
    /**
     * 承载新窗口的 WebView
     */
    final WebView webView;

    RecordsChromeClient(WebpageRecordsAct activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        // The popup reuses the stored webView instead of a new one; returning true after sending
        // resultMsg tells the WebView that the window was supplied.
        webView.setWebViewClient(new RecordsWebViewClient(this));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // A finishing activity cannot show a dialog, so the request is denied without asking.
        if (activity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(activity.getString(R.string.str_tip))
                .setMessage(origin)
                .setPositiveButton(activity.getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument is false, so neither the grant nor the denial is
                        // remembered, and the next request asks again.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNeutralButton(activity.getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
        // The dialog is not cancelable, so the callback is answered only through one of the two
        // buttons.
        builder.setCancelable(false);
        builder.create().show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {


        return super.onJsAlert(view,url,message,result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.log("newProgress*100", "" + newProgress);
        // Example: 40 makes the bar visible and sets it to 40, while 100 hides the bar and shows
        // the web view.
        if (newProgress == 100) {// 已加载完毕，隐藏进度条
            activity.progressBar.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            if (activity.created) {
                activity.runOnUiThread(new RecordsNoopRunnable(this));
            }
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);// 加载中...

        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }


}
