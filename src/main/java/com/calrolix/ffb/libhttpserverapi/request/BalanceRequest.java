/*
 * Sends a GET request for the balance of one app name and routes the JSON reply through
 * BalanceCallback to the caller's listener. The method name goes into the params map beside
 * appName.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取余额接口
 */
public class BalanceRequest {

    public static void getBalance(Context context,
                                  boolean isShowProgress,
                                  String appName,
                                  com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetBalance");
        params.put("appName", appName);
        // Fires asynchronously, and isShowProgress is passed through so the caller decides whether
        // a progress indicator appears.
        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new BalanceCallback(listener, context));
    }
}
