/*
 * Logs an AllPushSmsTelAlarmSwitch reply under the tag GetUserNotifyAlarmInfo and passes it to the
 * caller as the success value. Request failures are forwarded unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.entity.AllPushSmsTelAlarmSwitch;

final class PushSmsTelAlarmSwitchCallback extends JsonResponseHandler<AllPushSmsTelAlarmSwitch> {

    final RequestCallback callback;
    final Context context;

    PushSmsTelAlarmSwitchCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllPushSmsTelAlarmSwitch allPushSmsTelAlarmSwitch) {
        try {
            // The log calls toString on the reply object itself rather than on inner data, so only
            // a null reply, or an exception from the caller's onSuccess, ends in DATA_ERROR.
            LogUtils.log("GetUserNotifyAlarmInfo",allPushSmsTelAlarmSwitch.toString());
            callback.onSuccess(allPushSmsTelAlarmSwitch);
        }catch (Exception e){
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR,context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String desc) {
        callback.onFailure(reason, desc);
    }
}
