/*
 * Sends SetUserNotifyAlarmInfo with acceptWarns and type values, as a NORMAL-priority GET to the
 * shared GetDate endpoint. The raw string reply comes back through UserNotifyAlarmInfoCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class UserNotifyAlarmInfoApi {
    public static void setUserNotifyAlarmInfo(Context context, boolean cancelable, String type, String acceptWarns, RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","SetUserNotifyAlarmInfo");
        // Both values are concatenated with an empty string, so null arguments reach the server as
        // the text null.
        params.put("acceptWarns",""+acceptWarns);
        params.put("type",""+type);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new UserNotifyAlarmInfoCallback(callback,context));
    }
}
