/*
 * Adapter that hands the raw JSON text of the status reply to the caller's RequestCallback and
 * passes network failures through unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class DeviceStatusCallback extends JsonResponseHandler<String> {
    final RequestCallback callback;
    final Context context;

    DeviceStatusCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String jsonData) {
        try {
            // If the caller's onSuccess throws, the exception is caught here and the same callback
            // then receives onFailure with DATA_ERROR, so one reply can produce both calls.
            callback.onSuccess(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        callback.onFailure(reasonEnum, message);
    }
}
