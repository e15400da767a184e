/*
 * Sends a GET that verifies an activation code for a device, identified by macId. It queues the
 * request through enqueueRequest and routes the reply through VerifyActivationCallback, which
 * reports success or a possibly remapped failure to the caller's listener.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class VerifyActivationRequest {

    public static void verifyActivationCode(Context context,
                                            String url,
                                            boolean isShowProgress,
                                            String macId,
                                            String code,
                                            com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {

        url += "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        // The method name VerifyActivationCodeCZL is sent exactly as written, together with macid
        // and code.
        params.put("method", "VerifyActivationCodeCZL");
        params.put("macid", macId);
        params.put("code", code);

        HttpRequestManager.getInstance().enqueueRequest(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                false,
                false,
                new VerifyActivationCallback(listener, context));
    }
}
