/*
 * Chrome client for WebpageIndexAct that replaces the WebView's built-in JavaScript alert, confirm
 * and prompt dialogs with holo-light AlertDialogs, and also handles popups, geolocation prompts,
 * load progress and error titles. Before showing a JS dialog, each handler checks whether the
 * hosting activity is finishing, and if so returns true without showing anything. The alert
 * handler confirms its result as soon as the dialog is shown, while confirm and prompt answer
 * theirs from button and cancel listeners that consume key events. Progress updates drive the
 * activity's progress bar, and on API levels below 23 error-looking titles redirect to a bundled
 * 404 page.
 */
package com.calrolix.ffb.cmd.view.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class WebpageIndexChromeClient extends WebChromeClient {

    /**
     * 指定的 WebpageIndexAct
     */
    final WebpageIndexAct activity;
    /**
     * 承载新窗口的 WebView
     */
    final WebView webView;

    WebpageIndexChromeClient(WebpageIndexAct activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        // Popups load into the stored webView with a PageWebViewClient; returning true after
        // sending resultMsg reports the window as created.
        webView.setWebViewClient(new PageWebViewClient(this));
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
                        // The third argument is false, so the grant is not remembered and the next
                        // request asks again.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNeutralButton(activity.getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
        // The dialog is not cancelable, so only the two buttons answer the callback.
        builder.setCancelable(false);
        builder.create().show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {

        Context context = view.getContext();
        // Only an Activity context can be checked for finishing; returning true then also
        // suppresses the WebView's own dialog.
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity.isFinishing()) {
                return true;
            }
        }
        AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext(),
                AlertDialog.THEME_HOLO_LIGHT);
        b2.setTitle(activity.getString(R.string.str_tip))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.str_ok), null);
        // 屏蔽按键事件
        b2.setOnKeyListener(new IgnoreBackKeyListener(this));
        // 禁止响应按back键的事件
        b2.setCancelable(false);
        b2.create().show();
        // Because confirm is called right after show, the page's alert() returns while the dialog
        // is still on screen, and the OK button only closes it.
        result.confirm();// 确定按钮未绑定事件，在此直接confirm

        // Returning true tells the WebView that this client has handled the alert.
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity.isFinishing()) {
                return true;
            }
        }

        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext(),
                AlertDialog.THEME_HOLO_LIGHT);
        b.setTitle(activity.getString(R.string.str_tip))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.str_ok), new ConfirmDialogClickListener(this, result))
                .setNeutralButton(activity.getString(R.string.str_cancel), new CancelDialogClickListener(this, result));
        // 取消对话框时结束 js 的 confirm
        b.setOnCancelListener(new JsResultCancelListener(this, result));
        // 屏蔽按键事件
        b.setOnKeyListener(new KeyBlockListener(this));

        // This dialog is not made non-cancelable; if it is cancelled without a button,
        // JsResultCancelListener cancels the result so the page's confirm() returns false.
        b.create().show();
        // Returning true leaves the script waiting until one of the listeners answers the result.
        return true;

    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity.isFinishing()) {
                return true;
            }
        }
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext(),
                AlertDialog.THEME_HOLO_LIGHT);
        b.setTitle(activity.getString(R.string.str_tip));
        b.setMessage(message);

        // EditText提供输入框
        final EditText inputField = new EditText(view.getContext());
        // The single-line field is prefilled with defaultValue: a default of abc comes back as abc
        // if OK is pressed unchanged, while Cancel makes prompt() return null.
        inputField.setSingleLine();
        // 设置默认值
        inputField.setText(defaultValue);
        b.setView(inputField).setPositiveButton(activity.getString(R.string.str_ok),
                new JsPromptConfirmListener(this, result, inputField))
                .setNeutralButton(activity.getString(R.string.str_cancel), new JsPromptCancelListener(this, result));

         // 屏蔽按键事件
         b.setOnKeyListener(new PromptKeyBlockListener(this));
        // 禁止在对话框外点击取消，结果只由两个按钮应答
        b.setCancelable(false);

        b.create().show();
        // Returning true keeps the prompt pending until one of the two buttons answers it.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.log("newProgress*100", "" + newProgress);
        // Example: 40 shows the bar and sets it to 40, while 100 hides it, reveals the web view
        // and, once initialized is set, posts an EmptyRunnable to the UI thread.
        if (newProgress == 100) {// 已加载完毕，隐藏进度条
            activity.progressBar.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            if (activity.initialized) {
                activity.runOnUiThread(new EmptyRunnable(this));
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

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // 低于 Android 6.0
        if (Build.VERSION.SDK_INT < 23) {
            // Matching is a case-sensitive substring search, so a title such as 404 Not Found
            // redirects, but one that only contains error in lower case does not.
            if (title.contains("404") || title.contains("500")
                    || title.contains("Error") || title.contains("cannot be found")) {
                // want to handle exception information.
                view.loadUrl("about:blank"); // 避免出现默认的错误界面
                // The blank page loads first, then the 404 page bundled in the app's assets.
                view.loadUrl("file:///android_asset/404/404.html");
            }
        }
    }
}
