/*
 * Passes a string reply to the caller's callback without parsing it, and forwards transport
 * failures with their reason and message unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class RawStringCallback2 extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    RawStringCallback2(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, String response) {

        try {
            // Nothing in the reply is checked, so the caller decides whether it means success. If
            // onSuccess throws, the same callback also receives onFailure with DATA_ERROR.
            callback.onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String ignored) {
        callback.onFailure(reason, ignored);
    }
}
