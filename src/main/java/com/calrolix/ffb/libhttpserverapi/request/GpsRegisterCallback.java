/*
 * Finishes the GPS registration request by calling onSuccess(null) once the reply is parsed, so
 * the caller learns only that registration succeeded. Network errors and exceptions become
 * onFailure calls.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

/**
 * GPS注册Callback
 */
final class GpsRegisterCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    GpsRegisterCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final String data) {
        try {
            // If the caller's onSuccess throws, the catch also reports DATA_ERROR with the
            // localized format message.
            callback.onSuccess(null);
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
