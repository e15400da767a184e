package com.calrolix.ffb.libhttpclient.request;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback2;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Callback that ignores both outcomes, for posts whose result does not matter.
 */
class EmptyRequestCallback implements RequestCallback2 {
    final EmptyCallbackTask task;

    EmptyRequestCallback(EmptyCallbackTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg) {
        // do nothing
    }

    @Override
    public void onSuccess(String url, String str) {
        // do nothing
    }
}
