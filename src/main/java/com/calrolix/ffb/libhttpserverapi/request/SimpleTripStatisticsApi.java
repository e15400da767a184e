/*
 * Requests SimpleTripStatistics for one device by macid and a type value. The reply comes back as
 * AllMileageFuelConsumption through MileageFuelCallback. Both arguments are sent unchanged in a
 * NORMAL-priority GET to the shared GetDate endpoint.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class SimpleTripStatisticsApi {
    public static void getSimpleTripStatistics(Context context, boolean cancelable, String macid, String type, RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","SimpleTripStatistics");
        params.put("macid",macid);
        params.put("type",type);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new MileageFuelCallback(callback,context));
    }
}
