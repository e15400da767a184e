/*
 * Loads a customer's user and device data through getUserAndGpsInfoByIDsUtcNew. The reply goes to
 * DeviceListCallback2, which passes it on to DeviceListLoader instead of reporting success
 * directly.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class UserAndGpsInfoApi {
    public static void getUserAndGpsInfoByIds(Context context,boolean cancelable,String custid,String mapType,RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","getUserAndGpsInfoByIDsUtcNew");
        // The same custid value is sent three times, under school_id, custid and user_id, together
        // with a fixed option value of cn.
        params.put("school_id",custid);
        params.put("mapType",mapType);
        params.put("custid",custid);
        params.put("user_id",custid);
        params.put("option","cn");
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new DeviceListCallback2(context,callback));
    }
}
