/*
 * Forwards the string a request produces to the caller untouched, with no JSON inspection in this
 * class. Network errors and exceptions during delivery are mapped to onFailure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * text回调。
 */
final class RawTextCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    RawTextCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final String data) {
        try {
            // A throw from the caller's onSuccess is caught and answered with onFailure carrying
            // DATA_ERROR and the localized format message.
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
