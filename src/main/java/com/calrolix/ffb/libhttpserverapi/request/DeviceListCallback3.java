/*
 * Handles the device list under a custom tree node. The parsed AllDevicesRaw is logged and then
 * passed to DeviceListLoader.loadDevices together with the caller's callback, so the final result
 * is reported from there rather than from this class.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * 获取自定义树形下的设备Callback
 */
final class DeviceListCallback3 extends JsonResponseHandler<AllDevicesRaw> {

    /**
     * The constructor takes context first, the reverse of the other callbacks here.
     */
    final Context context;
    final RequestCallback callback;

    DeviceListCallback3(final Context context, final RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onParsed(final String method, final AllDevicesRaw data) {
        try {
            // data.getData() is dereferenced before loading, so a null data or list ends in
            // DATA_ERROR and the loader is never called.
            LogUtils.log("getDeviceListByCustomId",data.getData().toString());
            DeviceListLoader.loadDevices(context, data, false, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(reason, error);
    }

}
