/*
 * Passes a parsed AllBalance to the caller's RequestCallback and forwards transport or parse
 * errors unchanged. If handling the result throws, the failure is reported as DATA_ERROR with a
 * localized message resolved through the held Context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

/**
 * 充值的数据 数据返回
 */
final class BalanceCallback extends JsonResponseHandler<AllBalance> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    BalanceCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllBalance parseResults) {
        // An exception thrown by the listener's onSuccess is caught here and reported back to that
        // same listener as DATA_ERROR.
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
