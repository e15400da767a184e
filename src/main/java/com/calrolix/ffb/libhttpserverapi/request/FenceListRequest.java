/*
 * Fetches the circular fences of one device by queuing a CircularFenceGetList GET.
 * FenceListCallback receives the reply already parsed into AllDefence.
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
 * 围栏（围栏列表）
 * param：
 * method    CircularFenceGetList
 * MacId
 * MapType
 */
public class FenceListRequest {
    public static void getCircularFenceList(Context context,
                                            boolean isTest,
                                            String macId,
                                            String mapType,
                                            RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "CircularFenceGetList");
        // MacId and MapType go into the map as given, without the + "" step used by
        // FenceDeleteRequest, so a null argument stays null in the map.
        params.put("MacId", macId);
        params.put("MapType", mapType);
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new FenceListCallback(callback, context)
        );
    }
}
