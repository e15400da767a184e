/*
 * Sends an alarm-processing request as a GET to the shared GetDate path, with the operation named
 * in the method parameter.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class AlarmApi {
    /**
     * 处理报警信息
     */
    public static void processAlarmMessage(Context context, boolean showDialog,
                                           String operatorId, String alarmId, String processTime, RequestCallback callback) {
        // Each value is prefixed with "" so it becomes a String. A null argument therefore becomes
        // the text "null" rather than a null map value.
        Map map = new HashMap();
        map.put("method", "processAlarmMessage");
        map.put("operatorId", "" + operatorId);
        map.put("id", "" + alarmId);
        map.put("ptime", "" + processTime);


        HttpRequestManager instance = HttpRequestManager.getInstance();
        instance.request(context, "/GetDateServices.asmx/GetDate", showDialog, RequestMethod.GET, Priorities.NORMAL, map, true, false, new StringCallback(callback));
    }
}
