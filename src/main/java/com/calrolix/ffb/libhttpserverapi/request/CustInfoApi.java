/*
 * Requests the customer information through the shared GetDate path and passes the parsed reply to
 * CustInfoCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class CustInfoApi {
    public static void getCustInformation(Context context, boolean parent, RequestCallback callback) {
        Map map = new HashMap();
        // The only parameter; it selects the operation on the shared GetDate path, as in the other
        // request classes.
        map.put("method", "DesnGetCustInformation");

        HttpRequestManager.getInstance().request(
                context, "/GetDateServices.asmx/GetDate", parent, RequestMethod.GET,
                Priorities.NORMAL, map, true, false, new CustInfoCallback(callback, context));
    }
}
