/*
 * Queues the VioGetSupportCities call, which takes no parameters besides the method name, and
 * routes the parsed AllRegisterCities reply through RegisterCitiesCallback.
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
 * 获得支持的城市
 */
public class SupportCitiesRequest {

    public static void getSupportCities(final Context context, boolean showProgressDialog, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","VioGetSupportCities");
        // With no device or user id in the map, each call sends the same query, and only
        // showProgressDialog varies.
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new RegisterCitiesCallback(callback, context));
    }

}
