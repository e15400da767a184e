/*
 * Builds the GetPictureList query for one device, with a count and a minimum time, and queues it
 * as a GET on the GetDate endpoint. The response goes to PictureCallback, which is given the
 * caller's callback and context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class PictureListRequest {

    public static void requestPictureList(Context context, boolean payFor, String macid, String count, String mintime, final RequestCallback callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "GetPictureList");
        requestParams.put("macid", macid);
        // Count and MinTime are sent as the caller's strings, with no check for null or format.
        requestParams.put("Count", count);
        requestParams.put("MinTime", mintime);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate",
                payFor, RequestMethod.GET, Priorities.NORMAL, requestParams, true, false,
                new PictureCallback(callback, context));
    }

}
