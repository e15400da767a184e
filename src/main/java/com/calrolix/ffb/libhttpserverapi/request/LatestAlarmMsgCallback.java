/*
 * Delivers an AllTheLatestAlarmMsg reply to the caller's RequestCallback as is, and forwards
 * request failures unchanged. The try block wraps only the caller's onSuccess. If that call
 * throws, the same caller then receives onFailure with DATA_ERROR and the localized data format
 * error string.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllTheLatestAlarmMsg;

final class LatestAlarmMsgCallback extends JsonResponseHandler<AllTheLatestAlarmMsg> {

    final RequestCallback callback;
    final Context context;

    LatestAlarmMsgCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllTheLatestAlarmMsg all) {
        try {
            callback.onSuccess(all);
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
