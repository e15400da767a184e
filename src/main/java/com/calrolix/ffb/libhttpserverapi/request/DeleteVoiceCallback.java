/*
 * Passes the raw string reply of a voice deletion to the caller's callback and forwards failures
 * with their original reason.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class DeleteVoiceCallback extends JsonResponseHandler<String>{
    final RequestCallback callback;
    final Context context;
    DeleteVoiceCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String tag, String result) {
        // If the caller's onSuccess throws, the exception is caught, and the same callback then
        // receives onFailure with DATA_ERROR and the localized data-format message.
        try {
            callback.onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums e, String msg) {
        callback.onFailure(e, msg);
    }
}
