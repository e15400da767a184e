/*
 * Passes the parsed String reply of the push-setting edit to the caller's RequestCallback. Errors
 * are forwarded unchanged, and a throw during handling becomes DATA_ERROR with localized text
 * resolved through the held Context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * 配置推送设备，返回数据
 */
final class SwitchgearRemindEditCallback extends JsonResponseHandler<String> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    SwitchgearRemindEditCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, String parseResults) {
        try {
            // The parsed string goes to the listener as is; no content check is made here.
            listener.onSuccess(parseResults);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reasonEnums, String errMsg) {
        listener.onFailure(reasonEnums, errMsg);
    }
}
