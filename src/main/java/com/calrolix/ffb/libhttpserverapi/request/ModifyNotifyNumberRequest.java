/*
 * Sends ModifyNotifyNumber with a phone number, message code and phone type as a GET to the
 * GetDate endpoint through enqueueRequest. The reply comes back through RawStringCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyNotifyNumberRequest {

    public static void modifyNotifyNumber(Context context, boolean allWeather, String 电话号码, String 信息编号, String 手机类型, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "ModifyNotifyNumber");
        // Each value is concatenated with the empty string, so a null argument is sent as the text
        // "null".
        params.put("telephoneNumber", "" + 电话号码);
        params.put("messageCode", "" + 信息编号);
        params.put("type", "" + 手机类型);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", allWeather,
                RequestMethod.GET, Priorities.NORMAL, params, true, false,new RawStringCallback(callback,context));
    }

}
