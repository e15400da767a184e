/*
 * Passes a parsed AllBill page to the caller's RequestCallback and forwards errors unchanged. If
 * handling the result throws, the listener instead gets DATA_ERROR with a localized message taken
 * from the held Context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllBill;

/**
 * 账单的数据 数据返回
 */
final class BillCallback2 extends JsonResponseHandler<AllBill> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    BillCallback2(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener,Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllBill parseResults) {
        // An exception thrown inside onSuccess is caught and reported to the same listener as
        // DATA_ERROR.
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
