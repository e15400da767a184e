/*
 * Asks for a device's mileage with a GetDeviceStateMileage GET. MileageCallback reads the Mil
 * value out of the reply.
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
 * 设备状态（获取累计里程）
 * prams:macId
 */
public class MileageRequest {
    public static void getDeviceStateMileage(Context context,
                                             boolean isTest,
                                             String macId,
                                             RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetDeviceStateMileage");
        // The key is spelled Macid here, not MacId as in the fence builders. A null macId is sent
        // as the text null.
        params.put("Macid", macId + "");
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                "/GetDateServices.asmx/GetDate",
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new MileageCallback(callback, context)
        );
    }
}
