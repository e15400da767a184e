/*
 * Ignores the response body and reports success with null once the response has parsed. Failures
 * pass through unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

final class RegisterAccountCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    RegisterAccountCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String response) {
        try {
            // If onSuccess throws, the same callback then gets DATA_ERROR with the data-format
            // message, taken here from the HTTP client library's resources.
            callback.onSuccess(null);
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
