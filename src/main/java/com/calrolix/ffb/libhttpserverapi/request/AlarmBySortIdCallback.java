/*
 * Relays the result of the alarm query by sort id to the caller's RequestCallback. A parsed
 * AllAlarmBySortId goes to onSuccess, and any error reported by JsonResponseHandler goes to
 * onFailure unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

/**
 * 根据类型获取报警信息 返回数据
 */
final class AlarmBySortIdCallback extends JsonResponseHandler<AllAlarmBySortId> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    /**
     * Used only to look up the localized data-format error text when handling the result fails.
     */
    final Context context;

    AlarmBySortIdCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllAlarmBySortId parseResults) {
        // Any exception thrown while handling the result, including one thrown inside the
        // listener's own onSuccess, is reported to the same listener as DATA_ERROR.
        try {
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
