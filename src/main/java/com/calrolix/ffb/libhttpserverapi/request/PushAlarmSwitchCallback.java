/*
 * Hands a reply parsed as a plain String to the caller's RequestCallback, and forwards request
 * failures with their reason and description. Nothing else runs inside the try block. A DATA_ERROR
 * failure here can therefore only come from an exception thrown by the caller's own onSuccess.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class PushAlarmSwitchCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    PushAlarmSwitchCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, String response) {
        try {
            callback.onSuccess(response);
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
