/*
 * Requests the user's notification alarm info of a given type over GET. The method name is sent in
 * the params map beside type, and isShowProgress is passed through from the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送数据获取
 */
public class UserNotifyAlarmRequest {

    public static void getUserNotifyAlarmInfo(Context context,
                                              boolean isShowProgress,
                                              String type,
                                              com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetUserNotifyAlarmInfo");
        params.put("type", type);

        // The reply is handled by a PushSmsTelAlarmSwitchCallback built from the same listener and
        // context, not by a callback named after this request. The seventh argument is true, as in
        // the other bare-path calls.
        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new PushSmsTelAlarmSwitchCallback(listener, context));
    }
}
