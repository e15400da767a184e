/*
 * Sends GetGpsUserOfflineList with the caller's sortid, language and map type as a GET to the
 * GetDate endpoint through enqueueRequest. GpsUserOfflineListCallback receives the parsed reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class GpsUserOfflineListRequest {

    public static void getGpsUserOfflineList(Context context, boolean allWeather, String sortid, String language, String mapType, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetGpsUserOfflineList");
        // All three values are put as they are, so a null argument stays null in the map rather
        // than becoming text.
        params.put("sortid", sortid);
        params.put("language", language);
        params.put("mapType", mapType);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", allWeather,
                RequestMethod.GET, Priorities.NORMAL, params, true,false, new GpsUserOfflineListCallback( callback, context));
    }

}
