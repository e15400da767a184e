/*
 * Receives the device list reply parsed into AllDevicesRaw and does not report success itself.
 * Instead it hands the raw data and the caller's callback to DeviceListLoader.loadDevices with the
 * flag true. Failures from the request layer are forwarded unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class DeviceListCallback2 extends JsonResponseHandler<AllDevicesRaw> {

    final Context context;
    final RequestCallback callback;

    /**
     * The argument order is context then callback, the reverse of most sibling handlers in this
     * package.
     */
    DeviceListCallback2(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onParsed(String url, AllDevicesRaw allDevicesRaw) {
        // If getData() is null, or any exception escapes loadDevices, the caller is told
        // DATA_ERROR with the localized data format message.
        try {
            LogUtils.log("getDeviceListByCustomId",allDevicesRaw.getData().toString());
            DeviceListLoader.loadDevices(context,allDevicesRaw,true,callback);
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
