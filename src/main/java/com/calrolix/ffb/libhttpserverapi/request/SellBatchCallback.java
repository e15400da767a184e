/*
 * Delivers a parsed AllSellBatchExtensionResult to the caller's RequestCallback and passes
 * failures through with their original reason and message.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllSellBatchExtensionResult;

final class SellBatchCallback extends JsonResponseHandler<AllSellBatchExtensionResult> {
    final RequestCallback callback;
    final Context context;

    SellBatchCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, AllSellBatchExtensionResult jsonData) {
        try {
            // An exception from the caller's onSuccess is printed and turned into a DATA_ERROR
            // failure on the same callback, so both methods can fire for one reply.
            callback.onSuccess(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        callback.onFailure(reasonEnum, message);
    }
}
