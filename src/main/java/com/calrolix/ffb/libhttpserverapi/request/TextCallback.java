/*
 * Passes a request's string data to the caller as it is. Network errors keep their original
 * reason, and exceptions thrown during delivery are converted into onFailure calls.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * Its behaviour is the same as RawTextCallback; the two differ only by name.
 */
final class TextCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    TextCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final String data) {
        try {
            // A throw from the caller's onSuccess is caught and reported again as DATA_ERROR with
            // the localized format message.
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
