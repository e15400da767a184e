/*
 * Sends a method name chosen by the caller, together with an orderId, to the GetDate endpoint
 * through request rather than enqueueRequest. DeviceStateCallback handles the reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class GetDateRequest {

    public static void fetchDate(Context context, boolean allWeather, String method, String orderId, RequestCallback callback) {
        // Formatting with an empty prefix yields exactly "/GetDateServices.asmx/GetDate", the same
        // path that the other requests pass directly.
        String requestUrl = String.format("%s/GetDateServices.asmx/GetDate", "");
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        params.put("orderId", orderId);
        HttpRequestManager.getInstance().request(context, requestUrl, allWeather, RequestMethod.GET, Priorities.NORMAL, params, true, false, new DeviceStateCallback(callback, context));
    }

}
