/*
 * Requests one page of bills over GET and routes the JSON reply through BillCallback2 to the
 * caller's listener. The method name, page index and page size all go into the params map.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取账单接口
 */
public class BillRequest {

    public static void getBill(Context context,
                               boolean isShowProgress,
                               String index,
                               String size,
                               com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetBill");
        // The index and size arrive as strings and are sent exactly as given, with no range check
        // or conversion in this method.
        params.put("index", index);
        params.put("size", size);

        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new BillCallback2(listener,context));
    }
}
