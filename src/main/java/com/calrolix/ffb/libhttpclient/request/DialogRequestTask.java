/*
 * Runs one file download and can show a progress dialog on an Activity while it runs. run builds
 * the final URL through the manager, refreshes the loading indicator and stops if the URL is
 * empty. Otherwise it posts a ShowDialogTask to the UI thread and starts the download with a
 * DialogResponseCallback. The two share a one-element Dialog array: the UI thread fills it, and
 * the callback's UI-thread tasks read it to show, update and dismiss the dialog.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.errors.RequestExecutor.LoadingIndicator;

import java.util.Map;

class DialogRequestTask implements Runnable {

    final HttpRequestManager loader;
    final String url;
    final Map params;
    final boolean cacheEnabled;
    final LoadingIndicator loadingIndicator;
    final Context context;
    final boolean showDialog;
    final String saveDir;
    final String fileName;
    final RequestCallback callback;

    DialogRequestTask(HttpRequestManager manager, String url, Map params, boolean cacheEnabled, LoadingIndicator indicator, Context context, boolean showDialog, String saveDir, String fileName, RequestCallback callback) {
        this.loader = manager;
        this.url = url;
        this.params = params;
        this.cacheEnabled = cacheEnabled;
        this.loadingIndicator = indicator;
        this.context = context;
        this.showDialog = showDialog;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.callback = callback;
    }


    @Override
    public void run() {
        LogUtils.log("PriorityRunnable", Thread.currentThread().getName() + "优先级HIGH");
        String finalUrl = loader.buildUrl(url, params, cacheEnabled);
        LogUtils.log("finalUrl", "finalUrl=" + finalUrl);
        loadingIndicator.refresh();
        if (TextUtils.isEmpty(finalUrl)) return;
        // The one-element array lets a UI-thread task store the dialog where the callback can read
        // it later. Showing is posted, not waited for, so the slot may still be null when the
        // first events arrive, and each reader checks for that.
        final Dialog[] holder = {null};
        // The dialog is created only for an Activity context with showDialog true; otherwise the
        // download still runs and the slot stays null.
        if (context != null && context instanceof Activity && showDialog) {
            ((Activity) context).runOnUiThread(new ShowDialogTask(this, holder));

        }
        loader.downloadFile(finalUrl, saveDir, fileName, new DialogResponseCallback(this, holder));
    }

}
