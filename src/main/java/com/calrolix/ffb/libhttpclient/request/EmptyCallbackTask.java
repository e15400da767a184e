package com.calrolix.ffb.libhttpclient.request;

import java.util.Map;

/**
 * Sends a POST with the raw url and params; unlike the GET tasks, buildUrl is not applied.
 */
class EmptyCallbackTask implements Runnable {

        final HttpRequestManager loader;
        final String url;
        final Map params;

        EmptyCallbackTask(HttpRequestManager loader, String url, Map params) {
            this.loader = loader;
            this.url = url;
            this.params = params;
        }

        @Override
        public void run() {
            // The response is discarded, so failures are never reported.
            EmptyRequestCallback callback = new EmptyRequestCallback(this);
            HttpRequestManager.client.post(url, params, callback);
        }

    }
