/*
 * Passes the raw response text to onSuccess unchanged. Failures are forwarded with their reason
 * and message.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class SetUserNameCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    SetUserNameCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String response) {
        try {
            // If onSuccess throws, the same callback also receives DATA_ERROR with the data-format
            // message.
            callback.onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        callback.onFailure(reason, message);
    }
}
