package com.calrolix.ffb.libhttpclient.request;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;

import java.util.Map;

/**
 * Sends a POST: buildUrl gives the address without the params, which go in the body, and the
 * reply is handled as a PrioritizedGetTask's.
 */
class EmptyCallbackTask extends PrioritizedGetTask {

        EmptyCallbackTask(HttpRequestManager loader, Priorities priority, String url, Map params, boolean withMds,
                          boolean forceRefresh, RequestCallback callback) {
            super(loader, priority, url, params, withMds, forceRefresh, callback);
        }

        @Override
        public void run() {
            String finalUrl = loader.buildUrl(url, null, cacheEnabled);
            // An empty URL stops here, as in the GET task.
            if (TextUtils.isEmpty(finalUrl)) return;
            HttpRequestManager.client.post(finalUrl, params, new PrioritizedGetCallback(this));
        }

    }
