/*
 * Requests the trips of one device between two times through the server method getStrokeV3_extend.
 * The reply comes back as AllTrip through StrokeCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class StrokeApi {
    public static void getStroke(Context context,boolean cancelable,String macid,String starttime,String endtime,RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","getStrokeV3_extend");
        // starttime and endtime are sent under the keys beginTime and endTime exactly as given.
        // Their format must match what the server accepts, and nothing here checks their order.
        params.put("macid",macid);
        params.put("beginTime",starttime);
        params.put("endTime",endtime);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new StrokeCallback(callback,context));
    }
}
