/*
 * Queues a GET on the shared GetDate endpoint whose server method name is supplied by the caller
 * as key, along with a user id and a device id. The reply reaches the caller as an
 * AllEquipmentAccessSaoeWare through EquipmentAccessCallback.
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
 * 设备关联车主接口
 * Params:
 * method
 * userId
 * macid
 * */
public class MacUserRequest {
    public static void getEquipmentAccess(Context context,
                                          boolean isTest,
                                          String key,
                                          String customId,
                                          String macId,
                                          RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Because the method comes from key, this one builder serves any method whose reply fits
        // the AllEquipmentAccessSaoeWare shape.
        params.put("method", key);
        // customId is sent under userId and macId under macid, both as given. A null argument
        // stays null in the map.
        params.put("userId", customId);
        params.put("macid", macId);
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new EquipmentAccessCallback(callback, context)
        );
    }

}
