/*
 * Passes parsed AllVoltageReport table data to the caller's RequestCallback and forwards errors
 * unchanged. If handling the result throws, the failure is reported as DATA_ERROR with localized
 * text resolved through the held Context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllVoltageReport;

/**
 * 电量的表格数据返回
 */
final class VoltageReportCallback extends JsonResponseHandler<AllVoltageReport> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    VoltageReportCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllVoltageReport parseResults) {
        try {
            // If the listener's onSuccess throws, that same listener also receives a DATA_ERROR
            // failure, so both callbacks may run for one reply.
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
