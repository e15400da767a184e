/*
 * Sends the AlarmSoundSwitchSetting method with a state value through the shared request queue,
 * and AlarmSoundSwitchCallback returns the raw reply text. The caller decides whether a progress
 * dialog is shown.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放声音总开关Request
 */
public class AlarmSoundSwitchRequest {

    public static void setAlarmSoundSwitch(final Context context, boolean showProgressDialog,String state, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","AlarmSoundSwitchSetting");
        // String concatenation turns a null state into the text "null" instead of a null map
        // value.
        params.put("state", "" + state);

        HttpRequestManager.getInstance().enqueueRequest(context,"/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new AlarmSoundSwitchCallback(callback, context));
    }

}
