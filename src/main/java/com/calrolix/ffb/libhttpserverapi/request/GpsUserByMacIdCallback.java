/*
 * Logs the parsed AllGpsUserByMacId reply and passes it unchanged to the caller's callback,
 * forwarding transport failures with their reason and message.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllGpsUserByMacId;

final class GpsUserByMacIdCallback extends JsonResponseHandler<AllGpsUserByMacId> {

    final RequestCallback callback;
    final Context context;

    GpsUserByMacIdCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, AllGpsUserByMacId response) {

        try {
            // The log line uses the tag "getDeviceListByCustomId" and calls getData().toString().
            // A null data field therefore throws, and the caller gets DATA_ERROR instead of
            // onSuccess.
            LogUtils.log("getDeviceListByCustomId", response.getData().toString());
            // An exception from the caller's onSuccess is also caught and reported as DATA_ERROR.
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
