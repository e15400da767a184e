/*
 * Sends the GetPushAlarmSwitch query as a GET on the GetDate endpoint, handled by
 * PushAlarmCallback. Also provides the Gson helper that the callback uses to turn the data array
 * into lists of strings.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushAlarmRequest {
    /**
     * Parses a JSON array of string arrays using the type captured by StringListTypeToken. Any
     * Gson error is rethrown to the caller.
     */
    static List<List<String>> parseStringLists(String jsonString) {
        try {
            return new Gson().fromJson(jsonString,
                    new StringListTypeToken().getType());
        } catch (Exception e) {
            throw e;
        }
    }

    public static void requestPushAlarmSwitch(Context context, boolean useCache, final RequestCallback callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "GetPushAlarmSwitch");
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate",
                true, RequestMethod.GET, Priorities.NORMAL, requestParams, true, false,
                new PushAlarmCallback(callback, context));
    }

}
