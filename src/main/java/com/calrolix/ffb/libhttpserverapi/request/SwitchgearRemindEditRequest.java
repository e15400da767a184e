/*
 * Turns a device's alarm push on or off over GET and routes the reply through
 * SwitchgearRemindEditCallback to the caller's listener. The device id is sent under the key
 * alarmNum.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置预警推送
 */
public class SwitchgearRemindEditRequest {

    public static void setSwitchgearRemind(Context context,
                                           boolean isShowProgress,
                                           String deviceId,
                                           boolean isOpen,
                                           com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "SwitchgearRemindEdit");
        params.put("alarmNum", deviceId);
        // The boolean is sent as text, so true becomes "true" and false becomes "false".
        params.put("isOpen", isOpen + "");

        // The path has no host, and the seventh argument is true, matching the other bare-path
        // calls. The request is asynchronous, and only the listener sees the outcome.
        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new SwitchgearRemindEditCallback(listener, context));
    }
}
