package com.calrolix.ffb.libhttpclient.request;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Forwards results to the manager's current requestTask, which may be null; a failure also goes to
 * the callback of the request that set off the re-login.
 */
class ResponseCallbackAdapter extends NetworkCallback {
    final HttpRequestManager loader;
    final RequestCallback callback;

    ResponseCallbackAdapter(HttpRequestManager loader, RequestCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {
        if (loader.requestTask != null) {
            loader.requestTask.onFailure(loader.context, reason, msg);
        }
        callback.onFailure(reason, msg);
    }

    @Override
    public void onSuccess(Object obj) {
        if (loader.requestTask != null) {
            loader.requestTask.onSuccess(loader.context, obj);
        }
        // A success always triggers fetchUrl, even when no requestTask is set; failures do not.
        HttpRequestManager.getInstance().fetchUrl();
    }
}
