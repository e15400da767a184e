/*
 * Sends one GET at high priority. run builds the final URL from url, params and cacheEnabled
 * through the manager, refreshes the loading indicator, and returns if the URL is empty. Otherwise
 * the static client performs the GET with a HighPriorityRequestCallback that reads this task's
 * fields.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.errors.RequestExecutor.LoadingIndicator;

import java.util.Map;

class HighPriorityRequestTask implements Runnable {
    /**
     * Holds the manager; the GET itself goes through the static HttpRequestManager.client.
     */
    final HttpRequestManager client;
    final String url;
    final Map params;
    final boolean cacheEnabled;
    final LoadingIndicator loadingIndicator;
    final RequestCallback callback;
    final boolean showLoading;
    final Context context;

    HighPriorityRequestTask(HttpRequestManager manager, String url, Map params, boolean cacheEnabled,
                            LoadingIndicator indicator, RequestCallback callback, boolean showLoading, Context context) {
        this.client = manager;
        this.url = url;
        this.params = params;
        this.cacheEnabled = cacheEnabled;
        this.loadingIndicator = indicator;
        this.callback = callback;
        this.showLoading = showLoading;
        this.context = context;
    }


    @Override
    public void run() {
        LogUtils.log("PriorityRunnable", Thread.currentThread().getName() + "优先级HIGH");
        String finalUrl = client.buildUrl(url, params, cacheEnabled);
        LogUtils.log("finalUrl", "finalUrl=" + finalUrl);
        // Refreshed before the empty check, so this happens even when nothing is sent.
        loadingIndicator.refresh();
        if (TextUtils.isEmpty(finalUrl)) return;
        // params reach the server only through the built URL; no body is sent.
        HttpRequestManager.client.get(finalUrl, new HighPriorityRequestCallback(HighPriorityRequestTask.this));
    }

}
