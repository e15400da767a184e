/*
 * Posts a GpsVerifyingPassword call with the phone number, new password, verification code and
 * apply id to a base URL the caller supplies. GpsPasswordVerifyCallback reports only success or
 * failure.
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
 * GPS修改密码接口
 */
public class GpsPasswordVerifyRequest {

    public static void gpsVerifyPassword(final Context context, String baseUrl, boolean showProgressDialog, String telNumber, String newPassword, String verification,String applyId, final RequestCallback callback) {
        // String.format joins baseUrl and the path as they are, so a baseUrl with a trailing slash
        // yields a double slash in the result.
        String url = String.format("%s/GetDateServices.asmx/GetDate", baseUrl);

        Map<String, Object> params = new HashMap<>();
        params.put("method","GpsVerifyingPassword");
        params.put("telNumber",telNumber);
        params.put("newPassword",newPassword);
        params.put("verification",verification);
        params.put("applyId",applyId);
        // This call uses POST and request rather than enqueueRequest, and passes false where most
        // requests here pass true for the first flag after params.
        HttpRequestManager.getInstance().request(context, url, showProgressDialog, RequestMethod.POST,
                Priorities.NORMAL, params, false, false, new GpsPasswordVerifyCallback(callback, context));
    }
}
