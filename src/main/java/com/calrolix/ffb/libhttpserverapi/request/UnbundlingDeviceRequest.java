/*
 * Sends a GET request that unbinds a device, identified by macId, and routes the reply through
 * UnbundlingDeviceCallback to the caller's listener. The method name is unbundlingDevice and goes
 * into the params map.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 解绑，请求接口
 */
public class UnbundlingDeviceRequest {

    public static void unbundleDevice(Context context,
                                      boolean isShowProgress,
                                      String macId,
                                      com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "unbundlingDevice");
        // The concatenation with an empty string turns a null macId into the text "null" instead
        // of leaving the value null.
        params.put("macid", macId + "");

        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new UnbundlingDeviceCallback(listener, context));
    }
}
