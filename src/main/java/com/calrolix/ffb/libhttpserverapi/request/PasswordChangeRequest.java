/*
 * Submits a modifyEnterprisePwd request carrying reg_pass and reg_olbpass. It goes through the
 * manager's request method rather than the enqueueRequest used by most builders here.
 * PasswordChangeCallback relays the raw reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class PasswordChangeRequest {
    public static void modifyEnterprisePassword(Context context,
                                                String reg_pass,
                                                String reg_olbpass,
                                                RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "modifyEnterprisePwd");
        params.put("reg_pass", reg_pass);
        // Both values go into the map as given, so a null one stays null. This method has no
        // isTest parameter, and the test flag is fixed to true.
        params.put("reg_olbpass", reg_olbpass);
        // Sent as POST, so both passwords go in the body, not the query string.
        HttpRequestManager.getInstance().request(
                context,
                "/GetDateServices.asmx/GetDate",
                true,
                RequestMethod.POST,
                Priorities.NORMAL,
                params,
                true,
                false,
                new PasswordChangeCallback(callback, context)
        );
    }
}
