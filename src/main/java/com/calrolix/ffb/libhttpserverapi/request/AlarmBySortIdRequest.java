/*
 * Builds the GET request that fetches alarms of one sort id, paged by a page size and a minimum
 * time. It hands the JSON reply to AlarmBySortIdCallback, and the method returns at once. Results
 * reach the caller only through the listener.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据类型获取报警信息
 */
public class AlarmBySortIdRequest {

    public static void getAlarmBySortId(Context context,
                                        boolean isShowProgress,
                                        String sortId,
                                        int pageSize,
                                        String minTime,
                                        String mapType,
                                        com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        // The method name travels in the query string here, while most sibling requests put it in
        // the params map. The path has no host, and the seventh request argument is true, as in
        // every other bare-path call in this package.
        String url = "/GetDateServices.asmx/GetDate?method=GetAlarmBySortId";

        Map<String, Object> params = new HashMap<>();
        params.put("sortyId", sortId);
        // The int is sent as text, so a pageSize of 20 becomes "20".
        params.put("pageSize", pageSize + "");
        params.put("minTime", minTime);
        params.put("mapType", mapType);

        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new AlarmBySortIdCallback(listener, context));
    }
}
