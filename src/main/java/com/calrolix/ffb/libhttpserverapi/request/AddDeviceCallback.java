/*
 * Passes the raw string body of a device-binding reply straight to the caller's RequestCallback,
 * and turns both network errors and exceptions raised during delivery into onFailure calls.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * 绑定设备网络请求Callback
 */
final class AddDeviceCallback extends JsonResponseHandler<String> {

    /**
     * The caller's listener, which receives every outcome of this handler.
     */
    final RequestCallback callback;
    /**
     * Used only to load the localized data-format error message.
     */
    final Context context;

    AddDeviceCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final String data) {
        // Any exception, including one thrown inside the caller's own onSuccess, lands in the
        // catch and is reported as DATA_ERROR.
        try {
            callback.onSuccess(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(reason, error);
    }
}
