/*
 * Passes a parsed AllSellBatchExtensionResult to the caller's RequestCallback and forwards errors
 * unchanged. VioFunctionDelayRequest is the sender shown here that uses it.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllSellBatchExtensionResult;

/**
 * 返回数据2
 */
final class SellBatchCallback2 extends JsonResponseHandler<AllSellBatchExtensionResult> {

    final Context context;
    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;

    SellBatchCallback2(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllSellBatchExtensionResult results) {
        try {
            // If onSuccess throws, the same listener then receives DATA_ERROR with the localized
            // data-format text, so both callbacks can fire for one reply.
            listener.onSuccess(results);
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
