/*
 * Hands a reply parsed as a plain String to the caller's RequestCallback, and forwards request
 * failures unchanged. Nothing else runs in the try block. A DATA_ERROR failure with the localized
 * format message is therefore raised only when the caller's own onSuccess throws.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class UserInfoCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    UserInfoCallback(RequestCallback callback, Context context) {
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
