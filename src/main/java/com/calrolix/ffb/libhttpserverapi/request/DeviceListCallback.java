/*
 * Receives a parsed device-list response and passes it to DeviceListLoader with useCache false, so
 * the devices and groups tables are rebuilt on a background thread. Failures from the HTTP layer
 * pass straight to the callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;

final class DeviceListCallback extends JsonResponseHandler<AllDevicesRaw> {

    final Context context;
    final RequestCallback callback;

    DeviceListCallback(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onParsed(String url, AllDevicesRaw allDevices) {
        try {
            // Calling toString on null data throws here, so null data ends as DATA_ERROR rather
            // than reaching the builder's success-with-null path.
            LogUtils.debug("getDeviceListByCustomId", allDevices.getData().toString());
            // This returns at once, and results reach the callback later from the builder's
            // thread. This catch therefore only covers the log call and starting the thread.
            DeviceListLoader.loadDevices(context, allDevices, false, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        callback.onFailure(reason, message);
    }
}
