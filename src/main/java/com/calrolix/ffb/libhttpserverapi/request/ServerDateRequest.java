/*
 * Fetches from the GetDate endpoint with the method name placed directly in the query string, at
 * high priority and with no parameter map. TextCallback receives the reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

public class ServerDateRequest {
    public static void fetchServerDate(Context context, String orderName, RequestCallback callback) {
        // String.format does not escape orderName. "GetTime" gives
        // /GetDateServices.asmx/GetDate?method=GetTime, and spaces or & are copied in as they are.
        String reqUrl = String.format("/GetDateServices.asmx/GetDate?method=%s", orderName);
        // The test flag is fixed to false, and the priority is HIGH rather than the NORMAL the
        // other builders use.
        HttpRequestManager.getInstance().request(
                context,
                reqUrl,
                false,
                RequestMethod.GET,
                Priorities.HIGH,
                null,
                true,
                false,
                new TextCallback(callback, context)
        );
    }
}
