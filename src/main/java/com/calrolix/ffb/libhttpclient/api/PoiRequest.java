/*
 * Builds a GET request for place information at a latitude and longitude plus a map name. It
 * queues the request on the shared HttpRequestManager, with PoiResponseHandler passing the reply
 * to the caller's callback.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class PoiRequest {

    /**
     * 根据经纬度查询地点信息
     */
    public static void queryPoi(Context context, boolean isShowDialog, double lat, double lng, String cityName, RequestCallback listener) {
        //请求所需的参数
        Map<String, Object> params = new HashMap<>();
        // Coordinates are sent as decimal strings, e.g. 39.9 becomes "39.9".
        params.put("lat", lat+"");
        params.put("lon", lng+"");
        params.put("map", cityName);

        HttpRequestManager.getInstance().enqueueRequest(context, "http://poi.tracker.example/POI", isShowDialog,
                RequestMethod.GET, Priorities.NORMAL, params, false, true, new PoiResponseHandler(listener, context));
    }
}
