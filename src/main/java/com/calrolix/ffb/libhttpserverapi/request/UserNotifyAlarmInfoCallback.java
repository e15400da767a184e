/*
 * Forwards a reply parsed as a plain String to the caller's RequestCallback, and forwards request
 * failures with their original reason and description. An exception thrown by the caller's
 * onSuccess is caught and reported to that same caller as DATA_ERROR, with the localized data
 * format message.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class UserNotifyAlarmInfoCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    UserNotifyAlarmInfoCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, String allTrip) {
        try {
            callback.onSuccess(allTrip);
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
