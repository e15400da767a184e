/*
 * Sends MoveEquipment as a GET through enqueueRequest with allWeather fixed to true.
 * MoveEquipmentCallback returns the raw reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class MoveEquipmentRequest {

    public static void moveEquipment(Context context, String ownerMacid, String newOwnerMacid, RequestCallback callback) {
        Map<String,Object> params=new HashMap<>();
        params.put("method", "MoveEquipment");
        // The owner MAC id goes out as macid and the new owner's value as id, so the two arguments
        // must not be swapped.
        params.put("macid", ownerMacid);
        params.put("id", newOwnerMacid);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", true, RequestMethod.GET, Priorities.NORMAL, params, true, false,
                new MoveEquipmentCallback(callback, context));
    }

}
