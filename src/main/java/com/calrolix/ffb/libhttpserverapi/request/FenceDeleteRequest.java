/*
 * Deletes one circular fence by queuing a CircularFenceDelete GET with a device id and a fence id.
 * FenceDeleteCallback relays the raw reply text to the caller.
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
 * 围栏管理（删除围栏）
 * params:
 * method    CircularFenceDelete
 * MacId
 * Id
 */
public class FenceDeleteRequest {
    public static void deleteCircularFence(Context context,
                                           boolean isTest,
                                           String macId,
                                           String id,
                                           RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "CircularFenceDelete");
        // Appending an empty string makes a null macId or id go out as the text null.
        params.put("MacId", macId + "");
        params.put("Id", id + "");
        // The caller's isTest flag is passed straight through, unlike GpsUpdateRequest, which
        // fixes it to true.
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new FenceDeleteCallback(callback, context)
        );
    }

}
