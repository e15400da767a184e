/*
 * Sends a FuzzySearchForapp query with the customer id, the map type and a free-form search param,
 * as a NORMAL-priority GET to the shared GetDate endpoint. The results are parsed by
 * DeviceListCallback, which takes the context before the callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class FuzzySearchApi {
    public static void fuzzySearch(Context context,boolean cancelable,String custid,String mapType,String param,RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","FuzzySearchForapp");
        params.put("custid",custid);
        params.put("mapType",mapType);
        params.put("param",param);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new DeviceListCallback(context,callback));
    }
}
