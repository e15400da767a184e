/*
 * Requests the latest detection data for a device through the getCurCodeV3 method.
 * DetectionInfoCallback receives the reply already parsed as AllDetectionInfo and forwards it to
 * the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 最新检测信息页的请求
 */

public class CurCodeRequest {

    public static void getCurCodeV3(final Context context, boolean showProgressDialog, String macid, final RequestCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("method","getCurCodeV3");
        // macid is stored as given, so a null value stays null in the map, unlike the requests
        // that prefix "" to their ids.
        params.put("macid",macid);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate?method", showProgressDialog, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new DetectionInfoCallback(callback, context));
    }

}
