/*
 * Sets one caller-named parameter to a value for the given id, using a modifyEnterprise GET.
 * ModifyEnterpriseCallback relays the raw reply text.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyEnterpriseRequest {
    public static void modifyEnterprise(Context context,
                                        String id,
                                        String name,
                                        String value,
                                        RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "modifyEnterprise");
        params.put("id", id);
        // name becomes a key itself, so passing "method" or "id" overwrites that entry. With name
        // "id" and value "7", the id argument is replaced by 7.
        params.put(name, value);
        // The test flag is fixed to true here.
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                true,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new ModifyEnterpriseCallback(callback, context)
        );
    }
}
