/*
 * Fetches alarm records for a customer id through the GetAlarmByCustidAndClassify server method,
 * filtered by time and classify and tagged with a map type. The reply is parsed by
 * LatestAlarmMsgCallback and reaches the caller as an AllTheLatestAlarmMsg.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class AlarmByCustidApi {
    /**
     *获取根据custid获取所有的报警信息
     * @param context 上下文
     * @param custid userid
     * @param time time
     * @param mapType 地图类型
     * @param callback 回调
     */
    public static void getAlarmByCustidAndClassify(Context context,boolean cancelable,String custid,String time,String classify,String mapType,RequestCallback callback){
        // HashMap accepts null values, so a null argument is stored under its key as is. How that
        // key is then encoded is left to HttpRequestManager.
        Map<String,Object> params=new HashMap<>();
        params.put("method","GetAlarmByCustidAndClassify");
        params.put("custid",custid);
        params.put("time",time);
        params.put("classify",classify);
        params.put("mapType",mapType);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable, RequestMethod.GET,Priorities.NORMAL, params,true,false,new LatestAlarmMsgCallback(callback, context));
    }
}
