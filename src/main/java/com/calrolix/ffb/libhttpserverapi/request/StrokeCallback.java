/*
 * Logs an AllTrip reply under the tag getStroke and reports it to the caller as the success value,
 * forwarding request failures with their reason and description. The log uses the object's own
 * toString, so empty inner data does not stop delivery. A null reply, or an exception from the
 * caller's onSuccess, ends in DATA_ERROR.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

final class StrokeCallback extends JsonResponseHandler<AllTrip> {

    final RequestCallback callback;
    final Context context;

    StrokeCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllTrip alltrip) {
        try {
            LogUtils.log("getStroke",alltrip.toString());
            callback.onSuccess(alltrip);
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
