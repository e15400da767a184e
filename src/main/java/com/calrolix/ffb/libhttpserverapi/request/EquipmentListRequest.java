/*
 * Asks for the GetEquipmentAccessSaoeWare list by queuing a GET on the shared GetDate endpoint.
 * The parsed reply reaches the caller through EquipmentListCallback.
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
 * 设备列表接口（显示设备商通过API接入的车辆列表）
 * param:
 * method:	GetEquipmentAccessSaoeWare
 * userId:
 * macName:
 */
public class EquipmentListRequest {
    public static void getEquipmentAccessList(Context context,
                                              boolean isTest,
                                              String eid,
                                              String pages,
                                              RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetEquipmentAccessSaoeWare");
        // The argument named eid is sent as userId, and the one named pages as macName.
        params.put("userId", eid);
        // Both values go into the map as given, with no + "" step, so a null argument stays null
        // there.
        params.put("macName", pages);
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new EquipmentListCallback(callback, context)
        );
    }
}
