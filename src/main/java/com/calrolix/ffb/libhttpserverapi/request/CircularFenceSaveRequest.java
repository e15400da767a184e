/*
 * Builds the parameter map for the CircularFenceSave server method from a fence entity and sends
 * it as a GET to the shared GetDate endpoint through enqueueRequest. The reply goes to
 * TextCallback2, which wraps the caller's callback.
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

public class CircularFenceSaveRequest {


    /**
     * 新增或修改圆形围栏
     */
    public static void saveCircularFence(Context context, boolean allWeather, AllDefence.Defence defence, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "CircularFenceSave");
        // Each value becomes text by concatenation with the empty string, so a getter that returns
        // null sends the text "null" instead of leaving the parameter out.
        params.put("MacId", "" + defence.getMacId());
        params.put("MapType", "" + defence.getMapType());
        params.put("FenceName", "" + defence.getFenceName());
        params.put("Status", "" + defence.getStatus());
        params.put("Lat", "" + defence.getLat());
        params.put("Lng", "" + defence.getLng());
        params.put("Radius", "" + defence.getRadius());
        params.put("Height", "0");// 圆形区域没有高度
        // The caller's allWeather flag is passed through unchanged.
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", allWeather,
                RequestMethod.GET, Priorities.NORMAL, params, true, false, new TextCallback2(callback, context));
    }

}
