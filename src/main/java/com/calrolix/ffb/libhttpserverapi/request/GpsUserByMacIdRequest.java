/*
 * Sends the GetGpsUserByMacId method for one macid as a GET to the GetDate endpoint through
 * enqueueRequest. GpsUserByMacIdCallback logs the parsed reply and returns it.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class GpsUserByMacIdRequest {

    public static void getGpsUserByMacId(Context context, boolean allWeather, String macid, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetGpsUserByMacId");
        // The macid is put as given, without string conversion, so a null stays null in the map.
        params.put("macid", macid);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", allWeather,
                RequestMethod.GET, Priorities.NORMAL, params, true, false,new GpsUserByMacIdCallback(callback, context));
    }

}
