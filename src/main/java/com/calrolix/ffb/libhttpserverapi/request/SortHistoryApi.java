/*
 * Queries history for one sort id and date through the shared GetDate path; the reply goes to
 * MileageCallback2.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class SortHistoryApi {
    public static void queryHistoryBySortId(Context context, boolean parent, String sortId, String gpsQueryTime, RequestCallback callback) {
        Map map = new HashMap();
        map.put("method", "GetHistoryBySortIdAndGpsTime");
        // The keys "sortyId" and "today" are sent as spelled. Values go in without the "" prefix,
        // so a null argument stays null in the map.
        map.put("sortyId", sortId);
        map.put("today", gpsQueryTime);

        HttpRequestManager.getInstance().request(
                context, "/GetDateServices.asmx/GetDate", parent, RequestMethod.GET,
                Priorities.NORMAL, map, true, false, new MileageCallback2(callback, context));
    }
}
