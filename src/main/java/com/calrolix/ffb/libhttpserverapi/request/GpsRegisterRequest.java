/*
 * Posts a GpsVerifyingRegister call to the given base URL, carrying the phone number, password,
 * verification code, parent id and apply id. GpsRegisterCallback turns the reply into a bare
 * success or failure.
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
 * GPS注册接口
 */
public class GpsRegisterRequest {

    public static void gpsRegister(final Context context, String baseUrl, boolean showProgressDialog, String telNumber, String password, String verification, String parentId, String applyId, final RequestCallback callback) {
        // The base URL is joined to the service path without adding or removing a slash.
        String url = String.format("%s/GetDateServices.asmx/GetDate", baseUrl);

        Map<String, Object> params = new HashMap<>();
        params.put("method","GpsVerifyingRegister");
        params.put("telNumber",telNumber);
        params.put("password",password);
        params.put("verification",verification);
        params.put("parentId",parentId);
        params.put("applyId",applyId);
        // Sent as POST through request, with the same flag values as the password-change call.
        HttpRequestManager.getInstance().request(context, url, showProgressDialog, RequestMethod.POST,
                Priorities.NORMAL, params, false, false, new GpsRegisterCallback(callback, context));
    }
}
