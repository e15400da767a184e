/*
 * Sends a CircularFenceModify GET built from the fields of one AllDefence.Defence: map type, fence
 * name, status, latitude, longitude, radius and id. FenceModifyCallback relays the raw reply text.
 * The caller's isTest flag picks the same variant it does for the other builders.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

import java.util.HashMap;
import java.util.Map;

/**
 * 围栏管理（设置围栏）
 * params:
 *      method    CircularFenceModify
 *      MapType
 *      FenceName
 *      Status
 *      Lat
 *      Lng
 *      Radius
 *      Id
 */
public class FenceModifyRequest {
    public static void modifyCircularFence(Context context,
                                           boolean isTest,
                                           AllDefence.Defence defence,
                                           RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "CircularFenceModify");
        // Each getter result is converted by string concatenation. A numeric value such as a
        // double 30.5 is sent as "30.5", an int 500 as "500", and a null object as "null".
        params.put("MapType",  defence.getMapType() + "");
        params.put("FenceName",  defence.getFenceName() + "");
        params.put("Status",  defence.getStatus() + "");
        params.put("Lat",  defence.getLat() + "");
        params.put("Lng",  defence.getLng() + "");
        params.put("Radius",  defence.getRadius() + "");
        // All seven fields are sent on every call, so the map always holds eight entries counting
        // method.
        params.put("Id",  defence.getId() + "");
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new FenceModifyCallback(callback, context)
        );
    }

}
