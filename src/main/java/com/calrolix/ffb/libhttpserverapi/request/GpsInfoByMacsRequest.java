/*
 * Builds a GetGpsInfoByMacsUtc query from the given id, map type and MAC id string, and sends it
 * as a GET through enqueueRequest. The parsed reply goes to GpsInfoByMacsCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class GpsInfoByMacsRequest {

    /**
     * 获取车辆设备列表
     *
     * @param macids  车辆ID
     * @param mapType 地图类型
     */
    public static void getGpsInfoByMacs(Context context, boolean allWeather, String id, String macids, String mapType, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetGpsInfoByMacsUtc");
        params.put("id", id);
        params.put("mapType", mapType);
        // The option parameter is fixed to "cn" on every call, and macids is sent as the single
        // string the caller passes.
        params.put("option", "cn");
        params.put("macids", macids);
        // This callback takes context first, unlike the other callbacks in this package.
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate",
                allWeather, RequestMethod.GET, Priorities.NORMAL, params, true, false,new GpsInfoByMacsCallback(context, callback));
    }

}
