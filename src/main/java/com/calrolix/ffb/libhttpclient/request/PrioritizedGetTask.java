/*
 * Sends a GET at a given priority, recording its inputs on the manager first. run logs the
 * priority and copies url, priority, params, cacheEnabled and forceRefresh into the manager's
 * fields. It then builds the URL from those fields and returns if the URL is empty. Otherwise it
 * stores a new PrioritizedGetCallback as the manager's responseHandler and passes it to the static
 * client's get.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.text.TextUtils;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;

import java.util.Map;

class PrioritizedGetTask implements Runnable {
        final HttpRequestManager loader;
        final String url;
        final Map params;
        final boolean cacheEnabled;
        final Priorities priority;
        final boolean forceRefresh;
        final RequestCallback callback;

        PrioritizedGetTask(HttpRequestManager loader, Priorities priority, String url, Map params, boolean cacheEnabled,
                           boolean forceRefresh, RequestCallback callback) {
            this.loader = loader;
            this.priority = priority;
            this.url = url;
            this.params = params;
            this.cacheEnabled = cacheEnabled;
            this.forceRefresh = forceRefresh;
            this.callback = callback;
        }

        @Override
        public void run() {
            String priorityS = priority.toString();
            LogUtils.log("PriorityRunnable", Thread.currentThread().getName() + "优先级" + priorityS);
            // The manager's fields hold only the most recent task's values; buildUrl reads them
            // back straight away.
            loader.url = url;
            loader.priority = priority;
            loader.params = params;
            // cacheEnabled is stored under withMds, and forceRefresh under showLoading.
            loader.withMds = cacheEnabled;
            loader.showLoading = forceRefresh;
            String finalUrl = loader.buildUrl(loader.url, loader.params, loader.withMds);
            LogUtils.log("get", "finalUrl=" + finalUrl);
            if (TextUtils.isEmpty(finalUrl)) return;
            // Set before the request goes out, so responseHandler refers to this task's callback
            // until another run replaces it.
            loader.responseHandler = new PrioritizedGetCallback(this);
            HttpRequestManager.client.get(finalUrl, loader.responseHandler);
        }

    }
