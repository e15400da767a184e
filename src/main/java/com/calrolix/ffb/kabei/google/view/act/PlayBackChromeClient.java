/*
 * Turns the WebView's page callbacks into native behaviour for the playback screen. JavaScript
 * alert, confirm and prompt become light-themed AlertDialogs that settle the JsResult, popups
 * reuse the same WebView, and geolocation is granted without asking. Finished loads post
 * NoOpRunnable to the UI thread, and error titles below API 23 redirect to a bundled 404 page. The
 * activity and WebView are fixed at construction and passed, through this client, to every
 * listener built here.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class PlayBackChromeClient extends WebChromeClient {
    final GoogleJsPlayBackAct activity;
    final WebView webView;

    PlayBackChromeClient( final GoogleJsPlayBackAct activity, final WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // From here on navigation in this view goes through UrlWebViewClient instead of the
        // previous client.
        webView.setWebViewClient(new UrlWebViewClient(this));
        // The existing view goes into the transport rather than a new one, so a popup load
        // replaces the current page; sendToTarget hands it back to WebView.
        WebView.WebViewTransport mTransport = (WebView.WebViewTransport) resultMsg.obj;
        mTransport.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
        // Allows every origin, and the false retain flag means the grant is not stored between
        // requests.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
        // When the activity is finishing, no dialog is shown, yet returning true still tells
        // WebView the alert was handled.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(activity.getString(R.string.str_tip)).setMessage(message).setPositiveButton(activity.getString(R.string.str_ok), null);
        builder.setOnKeyListener(new AlertKeyBlocker(this));
        // With cancel disabled, only the listener-free OK button closes the dialog.
        builder.setCancelable(false);
        builder.create().show();
        // Confirmed before any button is pressed, so the script continues while the dialog is
        // still on screen.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
        // Leaves beforeunload to WebView's default handling.
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        // Nothing here settles the JsResult; the OK, Cancel and cancel listeners each hold it, and
        // it stays pending until one of them runs.
        builder.setTitle(activity.getString(R.string.str_tip)).setMessage(message).setPositiveButton(activity.getString(R.string.str_ok),  new JsAlertConfirmListener(this, result))
                .setNeutralButton(activity.getString(R.string.str_cancel),  new JsAlertCancelListener(this, result));
        // Handles a dismissal that is not a button press, so that path also reaches the JsResult.
        builder.setOnCancelListener( new JsDialogCancelListener(this, result));
        builder.setOnKeyListener(new ConfirmKeyBlocker(this));
        builder.create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final android.webkit.JsPromptResult result) {
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(activity.getString(R.string.str_tip)).setMessage(message);
        // The OK listener keeps this single-line field so it can read the user's text, which
        // starts as the page's default value.
        final EditText et = new EditText(view.getContext());
        et.setSingleLine();
        et.setText(defaultValue);
       builder.setView(et).setPositiveButton(activity.getString(R.string.str_ok), new JsPromptConfirmListener(this, result, et))
                .setNeutralButton(activity.getString(R.string.str_cancel),  new JsPromptCancelListener(this, result));
        builder.setOnKeyListener( new PromptKeyBlocker(this));
        // Because the prompt cannot be cancelled, it has no cancel listener; only its two buttons
        // can settle the result.
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.log("newProgress*100",newProgress+"");
        // Only a finished load posts the runnable; other values are just logged.
        if (newProgress == 100) {
           activity.runOnUiThread(new NoOpRunnable(this));
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Below API 23 HTTP errors are guessed by substring in the title; for example, "Error 500"
        // matches and triggers the redirect.
        if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("cannot be found"))) {
            // The blank page clears the failed content before the bundled asset 404 page loads.
            view.loadUrl("about:blank");
            view.loadUrl("file:///android_asset/404/404.html");
        }
    }
}
