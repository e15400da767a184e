/*
 * Registers an account from a phone number, password, verification code and device id. It posts
 * the DeviceNumberRegisterAccount method to the GetDate path under a base URL given by the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class RegisterAccountRequest {

    public static void registerAccount(Context context, String url, boolean payFor, String telNumber,
                                       String password, String verification, String macID, final RequestCallback callback) {
        // The base URL is joined as given, so a base that already ends with a slash produces a
        // double slash before GetDateServices.
        url = String.format("%s/GetDateServices.asmx/GetDate", url);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "DeviceNumberRegisterAccount");
        requestParams.put("telNumber", telNumber);
        requestParams.put("password", password);
        requestParams.put("verification", verification);
        requestParams.put("macid", macID);
        // Unlike the other requests here, this one uses request with POST rather than
        // enqueueRequest with GET.
        HttpRequestManager.getInstance().request(context, url, payFor, RequestMethod.POST,
                Priorities.NORMAL, requestParams, false, false, new RegisterAccountCallback(callback, context));
    }

}
