/*
 * Completes the GPS password change request. Any parsed reply is reported as onSuccess(null),
 * which discards the reply body, and errors are reported through onFailure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

/**
 * GPS修改密码Callback
 */
final class GpsPasswordVerifyCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    GpsPasswordVerifyCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final String data) {
        try {
            // Callers get no payload; reaching onSuccess is itself the signal that the reply was
            // parsed.
            callback.onSuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    /**
     * The network reason is passed through as received.
     */
    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(reason, error);
    }
}
