/*
 * Queues a GetVoltageListKB call for one device and routes the reply through VoltageReportCallback
 * to the caller.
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
 * 获得电平信息报告列表
 */
public class VoltageListRequest {

    public static void getVoltageList(final Context context, boolean showProgressDialog,String macid, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","GetVoltageListKB");
        params.put("macid",macid);
        // Like the other queued requests here, it goes out via GET with NORMAL priority to the
        // shared GetDate path, and only the method name and macid change.
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
               Priorities.NORMAL, params, true, false, new VoltageReportCallback(callback, context));
    }

}
