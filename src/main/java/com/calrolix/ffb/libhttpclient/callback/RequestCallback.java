package com.calrolix.ffb.libhttpclient.callback;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * The one listener type of the HTTP layer. The manager hands it the reply body through
 * onSuccess(url, body); callers receive their result through onSuccess(Object) or onResponse, and
 * failures through onFailure, onError or onNetworkError, whichever a subclass overrides.
 */
public abstract class RequestCallback {

    /**
     * Each default hands on to the next level down. A subclass that overrides one level without
     * calling super stops the chain there, and the levels below get nothing.
     */
    public void onSuccess(String url, String body) {
        onSuccess(body);
    }

    public void onSuccess(Object data) {
        onResponse(data);
    }

    public void onResponse(Object data) {
    }

    /**
     * Failures pass down the same way: onFailure, then onError, then onNetworkError.
     */
    public void onFailure(NetworkReasonEnums reason, String message) {
        onError(reason, message);
    }

    public void onError(NetworkReasonEnums reason, String message) {
        onNetworkError(reason, message);
    }

    public void onNetworkError(NetworkReasonEnums reason, String message) {
    }

    public void onStart() {
    }

    public void onProgress(long total, long read, long sum, boolean downloading) {
    }
}
