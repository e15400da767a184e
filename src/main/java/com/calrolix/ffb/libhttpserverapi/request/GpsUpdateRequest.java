/*
 * Sends one fieldName/fieldValue pair for a macid in a modifyGpsInformation GET. GpsUpdateCallback
 * relays the raw reply text.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * prams:
 *  method:modifyGpsInformation
 *  macid
 *  fieldName
 *  fieldValue
 */
public class GpsUpdateRequest {
    public static void modifyGpsInformation(Context context,
                                            String macid,
                                            String fieldName,
                                            String fieldValue,
                                            RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "modifyGpsInformation");
        params.put("macid", macid);
        // The field name travels as the value of a fixed fieldName key, so it cannot overwrite
        // other keys. ModifyEnterpriseRequest differs: it uses the name itself as a key.
        params.put("fieldName", fieldName);
        params.put("fieldValue", fieldValue);
        // The test flag is fixed to true, and this method has no isTest parameter to change it.
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                true,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new GpsUpdateCallback(callback, context)
        );
    }
}
