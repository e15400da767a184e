/*
 * Sends the sellBatchExtension method with device ids, ware id, price and device service as a GET
 * on the GetDate endpoint. The response goes to SellBatchCallback, which is given the caller's
 * callback and context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class SellBatchRequest {

    public static void requestSellBatch(Context context, boolean payFor, String sim_ids, String wareId, String price, String deviceService, final RequestCallback callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "sellBatchExtension");
        requestParams.put("sim_ids", sim_ids);
        requestParams.put("wareId", wareId);
        // All four values are sent as the caller's strings, with no check for null or format.
        requestParams.put("Price", price);
        requestParams.put("deviceService", deviceService);


        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate",
                payFor, RequestMethod.GET, Priorities.NORMAL, requestParams, true, false,
                new SellBatchCallback(callback, context));
    }

}
