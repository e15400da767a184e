/*
 * Sends a GET that extends a paid function, with ware id, price, device service and VIN. It routes
 * the reply through SellBatchCallback2, which passes an AllSellBatchExtensionResult to the
 * caller's listener.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 续费，请求接口
 */
public class VioFunctionDelayRequest {

    public static void vioFunctionDelay(Context context,
                              boolean isShowProgress,
                              String wareId,
                              String price,
                              String deviceService,
                              String vinName,
                              com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "VioFunctionDelay");
        params.put("wareId", wareId);
        params.put("price", price);
        params.put("deviceService", deviceService);
        // The parameter vinName is sent under the key vINNumber, spelled exactly so.
        params.put("vINNumber", vinName);

        // Asynchronous. isShowProgress comes from the caller, and the seventh argument is true, as
        // in the other bare-path calls.
        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new SellBatchCallback2(listener, context));
    }
}
