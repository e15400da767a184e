/*
 * Receives the parsed AllDevicesRaw reply to the GPS-by-MAC-ids query and hands it to
 * DeviceListLoader.loadDevices together with the caller's callback. This handler never calls
 * onSuccess itself.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libcomentity.AllDevicesRaw;

final class GpsInfoByMacsCallback extends JsonResponseHandler<AllDevicesRaw> {

    final Context context;
    final RequestCallback callback;

    GpsInfoByMacsCallback(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onParsed(String requestUrl, AllDevicesRaw response) {
        try {
            // The log call dereferences getData(), so a reply whose data is null throws here and
            // is reported as DATA_ERROR before the loader runs.
            LogUtils.log("getDeviceListByCustomId", response.getData().toString());
            DeviceListLoader.loadDevices(context, response, true, callback);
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
