/*
 * Signals that a verification message request has finished. On any parsed reply it calls onSuccess
 * with null, so the server's response text never reaches the caller. Request failures are
 * forwarded unchanged, and the error text comes from the libhttpclient module's R, as imported.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

final class SendVerifyCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    SendVerifyCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, String response) {
        try {
            callback.onSuccess(null);
        }catch (Exception e){
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR,context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String desc) {
        callback.onFailure(reason, desc);
    }
}
