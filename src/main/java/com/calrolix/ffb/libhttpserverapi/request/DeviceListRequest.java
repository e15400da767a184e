/*
 * Queues a getDeviceListByCustomId call for a tree node id and a map type. DeviceListCallback3
 * takes the parsed reply and passes it on to the device loader.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备列表Request
 */
public class DeviceListRequest {

    public static void getDeviceListByCustomId(final Context context, boolean showProgressDialog,String id,String mapType, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","getDeviceListByCustomId");
        // id and mapType go into the map unchanged, so null values stay null.
        params.put("id", id);
        params.put("mapType",mapType);


        HttpRequestManager.getInstance().enqueueRequest(context,"/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new DeviceListCallback3(context, callback));
    }

}
