/*
 * WebChromeClient for the alarm-location map page. It serves the page's window-open requests with
 * a spare WebView and answers geolocation prompts itself. It replaces JavaScript alert, confirm
 * and prompt with native dialogs. It drives the activity's progress bar and, once loading reaches
 * 100, reveals the map and pushes the alarm position. On older platforms it swaps error-titled
 * pages for a bundled 404 page.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class AlarmWebChromeClient extends WebChromeClient {
    final GoogleJsAlarmLocAct activity;
    final WebView webView;

    AlarmWebChromeClient(GoogleJsAlarmLocAct activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The spare WebView given to the constructor becomes the new window. It gets its own
        // HostWebViewClient, is handed back through the transport in resultMsg, and sendToTarget
        // delivers it. Returning true reports that a window was supplied.
        this.webView.setWebViewClient(new HostWebViewClient(this));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(this.webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Geolocation is granted for the asking origin with retain set to false, so the grant is
        // not remembered and later requests prompt again.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // While the hosting activity is finishing, no dialog is built and the call is reported as
        // handled by returning true.
        if (view.getContext() instanceof Activity) {
            if (((Activity) view.getContext()).isFinishing()) {
                return true;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), 3);
        builder.setTitle(activity.getString(R.string.str_tip)).setMessage(message)
                .setPositiveButton(activity.getString(R.string.str_ok), null);
        builder.setOnKeyListener(new AlertDialogKeyBlocker(this));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The alert result is confirmed right after the dialog is shown, so the page's script
        // resumes without waiting for OK. The OK button has a null listener and only closes the
        // dialog.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (view.getContext() instanceof Activity) {
            if (((Activity) view.getContext()).isFinishing()) {
                return true;
            }
        }

        // Unlike the alert, the result is not settled here. It is handed to the OK, Cancel and
        // cancel listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), 3);
        builder
                .setTitle(activity.getString(R.string.str_tip))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.str_ok), new JsDialogConfirmListener(this, result))
                .setNeutralButton(activity.getString(R.string.str_cancel), new JsDialogCancelListener2(this, result));


        builder.setOnCancelListener(new JsDialogDismissListener(this, result));
        builder.setOnKeyListener(new DialogKeyBlocker(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        if (view.getContext() instanceof Activity) {
            if (((Activity) view.getContext()).isFinishing()) {
                return true;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), 3);
        builder
                .setTitle(activity.getString(R.string.str_tip))
                .setMessage(message);
        // A single-line field prefilled with the page's default value collects the answer that
        // PromptConfirmListener returns to the page.
        final EditText input = new EditText(view.getContext());
        input.setSingleLine();
        input.setText(defaultValue);
        builder.setView(input)
                .setPositiveButton(activity.getString(R.string.str_ok), new PromptConfirmListener(this, result, input))
                .setNeutralButton(activity.getString(R.string.str_cancel), new JsPromptCancelListener2(this, result));
        builder.setOnKeyListener(new BlockBackKeyListener(this));
        // With cancelable off and BlockBackKeyListener consuming every key, the prompt can only be
        // closed through its two buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.debug("newProgress*100", newProgress + "");
        // The alarm location is sent only after the page reports full progress, when the map
        // script has loaded. The map view stays hidden until then.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);

            activity.mapWebView.setVisibility(View.VISIBLE);//webview加载完成后再显示出来
            activity.sendAlarmLocation(activity.deviceInfo);
        } else {
            // A new load after completion makes the hidden bar visible again before its progress
            // is updated.
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Below API 23 the title is checked for error words. For example, a title of "Error
        // loading page" matches "Error". The view then goes to about:blank and then to the bundled
        // 404 asset.
        if (Build.VERSION.SDK_INT < 23) {
            if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("cannot be found")) {
                view.loadUrl("about:blank");
                view.loadUrl("file:///android_asset/404/404.html");
            }
        }
    }
}
