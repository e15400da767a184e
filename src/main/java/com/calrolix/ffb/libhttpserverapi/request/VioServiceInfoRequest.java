/*
 * Queues a VioQueryServiceInfo call for one device and passes the reply, parsed as
 * AllDrivingLicense, to the caller through DrivingLicenseCallback.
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
 * 查询服务信息Request
 */
public class VioServiceInfoRequest {

    public static void queryServiceInfo(final Context context, boolean showProgressDialog, String macid, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","VioQueryServiceInfo");
        // macid is stored as given, so a null value stays null in the map rather than becoming
        // text.
        params.put("macid",macid);

        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new DrivingLicenseCallback(callback, context));
    }

}
