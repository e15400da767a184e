/*
 * Sends the SetPushAlarmSwitch method with a single alarmData string, which goes out without any
 * parsing or checks, to the shared GetDate endpoint as a NORMAL-priority GET. The response is read
 * as a plain String and handed back through PushAlarmSwitchCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class PushAlarmSwitchApi {
    public static void setPushAlarmSwitch(Context context, boolean cancelable, String ALARMDATA, RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","SetPushAlarmSwitch");
        params.put("alarmData",ALARMDATA);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",true,RequestMethod.GET, Priorities.NORMAL, params,true,false,new PushAlarmSwitchCallback(callback,context));
    }
}
