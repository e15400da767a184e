/*
 * Uploads parameters and a list to a URL built by the manager, running at high priority. run logs
 * the thread, builds the final URL from url, params and cacheEnabled, refreshes the loading
 * indicator, and returns without sending anything if the URL is empty. Otherwise the shared
 * client's upload gets the params, the list and a HighPriorityListRequestCallback, which reads
 * this task's fields to deliver the result.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.errors.RequestExecutor.LoadingIndicator;

import java.util.List;
import java.util.Map;

class HighPriorityListRequestTask implements Runnable {
    final HttpRequestManager loader;
    final String url;
    final Map params;
    final boolean cacheEnabled;
    final LoadingIndicator loadingIndicator;
    final RequestCallback callback;
    final boolean showLoading;
    /**
     * Passed to upload as it stands; the raw List type leaves its element type to the client.
     */
    final List list;
    final Context context;

    HighPriorityListRequestTask(HttpRequestManager manager, String url, Map params, boolean cacheEnabled,
                                LoadingIndicator indicator, List list, RequestCallback callback, boolean showLoading, Context context) {
        this.loader = manager;
        this.url = url;
        this.params = params;
        this.cacheEnabled = cacheEnabled;
        this.loadingIndicator = indicator;
        this.list = list;
        this.callback = callback;
        this.showLoading = showLoading;
        this.context = context;
    }


    @Override
    public void run() {
        LogUtils.log("PriorityRunnable", Thread.currentThread().getName() + "优先级HIGH");
        String finalUrl = loader.buildUrl(url, params, cacheEnabled);
        LogUtils.log("finalUrl", "finalUrl=" + finalUrl);
        // The refresh comes before the empty check, so it happens even when no request is sent.
        loadingIndicator.refresh();
        if (TextUtils.isEmpty(finalUrl)) return;
        // params feed both the URL building and the upload body.
        HttpRequestManager.client.upload(finalUrl, params, list, new HighPriorityListRequestCallback(HighPriorityListRequestTask.this));
    }

}
