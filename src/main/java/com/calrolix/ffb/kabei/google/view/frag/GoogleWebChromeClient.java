/*
 * Drives the browser-side UI of the map fragment's WebView, covering popup windows, the
 * geolocation permission prompt, the JavaScript alert, confirm and prompt dialogs, load progress
 * and error titles. Each dialog handler first checks whether the hosting activity is finishing
 * and, if so, shows nothing. Otherwise it builds a light-themed dialog on the WebView's context,
 * using the fragment's localized tip, OK and cancel strings. The held webView is the view that
 * popups are routed into.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class GoogleWebChromeClient extends WebChromeClient {
    final GoogleJsIndexFrag fragment;
    final WebView webView;

    GoogleWebChromeClient(GoogleJsIndexFrag fragment1, WebView webView1) {
        super();
        fragment = fragment1;
        webView = webView1;
    }

    /**
     * Serves a new-window request with the existing webView instead of a second view. It attaches
     * a fresh MapWebViewClient, places the view in the WebViewTransport carried by result, and
     * sendToTarget delivers it. Returning true reports that a window was supplied.
     */
    @Override
    public boolean onCreateWindow(WebView webView1, boolean isDialog, boolean isUserGesture, Message result) {
        webView.setWebViewClient(new MapWebViewClient(this));
        ((WebView.WebViewTransport) result.obj).setWebView(webView);
        result.sendToTarget();
        return true;
    }

    /**
     * Asks the user whether the origin may use location. Every path invokes the callback, and
     * retain is always false, so the answer is not remembered and the prompt appears again next
     * time.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        if (webView.getContext() instanceof Activity && ((Activity) webView.getContext()).isFinishing()) {
            // When the activity is finishing, the request is denied at once rather than shown.
            callback.invoke(origin, false, false);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(fragment.getString(R.string.str_tip)).setMessage(origin + " wants to use your location")
                .setPositiveButton(fragment.getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNeutralButton(fragment.getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
        // Dismissing the dialog with back or an outside touch counts as a denial, so the page is
        // never left without an answer.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.invoke(origin, false, false);
            }
        });
        builder.create().show();
    }

    /**
     * Shows the page's alert text in a dialog. Returning true stops WebView from showing its own
     * default dialog.
     */
    @Override
    public boolean onJsAlert(WebView webView1, String url, String message, JsResult result) {
        if (webView1.getContext() instanceof Activity && ((Activity) webView1.getContext()).isFinishing()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(webView1.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(fragment.getString(R.string.str_tip)).setMessage(message).setPositiveButton(fragment.getString(R.string.str_ok),
                null);
        builder.setOnKeyListener(new SuppressKeyListener(this));
        // setCancelable(false) keeps back presses and outside touches from closing the dialog, so
        // only the OK button dismisses it.
        builder.setCancelable(false);
        builder.create().show();
        // The result is confirmed right after the dialog is shown, so the page's alert() call
        // returns without waiting for OK.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view1, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view1, url, message, result);
    }

    /**
     * Unlike the alert, the result is not resolved here. It is handed to the OK, cancel and
     * dialog-cancel listeners, so the page's confirm() waits on the user.
     */
    @Override
    public boolean onJsConfirm(WebView webView1, String url, String message, JsResult result) {
        if (webView1.getContext() instanceof Activity && ((Activity) webView1.getContext()).isFinishing()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(webView1.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(fragment.getString(R.string.str_tip)).setMessage(message).setPositiveButton(fragment.getString(R.string.str_ok),
                        new ConfirmResultClickListener(this, result))
                .setNeutralButton(fragment.getString(R.string.str_cancel), new CancelResultClickListener(this, result));
        builder.setOnCancelListener(new CancelResultCancelListener(this, result));
        builder.setOnKeyListener(new IgnoreKeyListener(this));
        builder.create().show();
        return true;
    }

    /**
     * Shows the prompt with a single-line field prefilled with defaultValue. The field is passed
     * to the OK listener together with result so the typed text is available when the user
     * confirms.
     */
    @Override
    public boolean onJsPrompt(WebView webView1, String url, String message, String defaultValue, JsPromptResult result) {
        if (webView1.getContext() instanceof Activity && ((Activity) webView1.getContext()).isFinishing()) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(webView1.getContext(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(fragment.getString(R.string.str_tip)).setMessage(message);
        EditText editText = new EditText(webView1.getContext());
        editText.setSingleLine();
        editText.setText(defaultValue);
        builder.setView(editText).setPositiveButton(fragment.getString(R.string.str_ok), new ConfirmPromptClickListener(this, result,
                editText)).setNeutralButton(fragment.getString(R.string.str_cancel), new CancelPromptClickListener(this, result));
        // Back or outside-touch cancel also resolves the prompt result, so the prompt call always
        // returns to the page.
        builder.setOnCancelListener(new CancelResultCancelListener(this, result));
        builder.setOnKeyListener(new BlockKeyListener(this));
        builder.create().show();
        return true;
    }

    /**
     * A progress of 100 marks the page as fully loaded, and only then is the runnable passed to
     * the fragment's runSafely.
     */
    @Override
    public void onProgressChanged(WebView webView1, int newProgress) {
        LogUtils.log("newProgress*100", newProgress + "");
        if (newProgress == 100) {
            fragment.runSafely(new NoOpRunnable(this));
        }
    }

    @Override
    public void onReceivedIcon(WebView view1, Bitmap icon) {
        super.onReceivedIcon(view1, icon);
    }

    /**
     * On API levels below 23, the page title is searched for error words. For example, the title
     * "404 Not Found" matches, and the view loads a blank page and then the bundled 404 page from
     * assets.
     */
    @Override
    public void onReceivedTitle(WebView view1, String title) {
        super.onReceivedTitle(view1, title);
        if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("cannot be found"))) {
            view1.loadUrl("about:blank");
            view1.loadUrl("file:///android_asset/404/404.html");
        }
    }
}
