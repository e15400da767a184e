/*
 * Sends the CleAlarmSignAll method as a GET with the method name fixed in the query string, so the
 * parameter map is null and allWeather is always false. ClearAlarmSignCallback turns the reply
 * into a boolean.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

public class ClearAlarmSignRequest {


    /**
     * 清除所有告警标记
     */
    public static void clearAlarmSign(Context context, RequestCallback callback) {
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate?method=CleAlarmSignAll", false,
                RequestMethod.GET, Priorities.NORMAL, null, true, false, new ClearAlarmSignCallback(callback, context));
    }
}
