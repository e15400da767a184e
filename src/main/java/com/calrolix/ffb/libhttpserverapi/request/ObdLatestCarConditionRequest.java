/*
 * Sends OBDLatestCarCondition for one macid as a GET to the GetDate endpoint through
 * enqueueRequest. ObdLatestCarConditionCallback passes back the parsed AllCarCondition.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class ObdLatestCarConditionRequest {

    public static void getObdLatestCarCondition(Context context, boolean allWeather, String macid, RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "OBDLatestCarCondition");
        // The method name is sent spelled OBDLatestCarCondition, and macid is put as given without
        // string conversion.
        params.put("macid", macid);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", allWeather,
                RequestMethod.GET, Priorities.NORMAL, params, true, false,new ObdLatestCarConditionCallback(callback, context));
    }

}
