/*
 * Tells the caller a setting request succeeded without passing the reply along, and forwards
 * failures unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

final class SettingCallback extends JsonResponseHandler<String>{
    final RequestCallback callback;

    SettingCallback(RequestCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onParsed(String tag, String result) {
        try {
            // The reply body is dropped and onSuccess always gets null. An exception from it is
            // only printed, so no onFailure follows.
            callback.onSuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums e, String msg) {
        callback.onFailure(e, msg);
    }
}
