/*
 * Adapts a parsed AllBill response to a RequestCallback. A parsed bill goes to onSuccess, and
 * transport or parse failures reported by the handler are passed through unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllBill;

final class BillCallback extends JsonResponseHandler<AllBill> {

    final RequestCallback callback;
    final Context context;

    BillCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, AllBill bill) {
        try {
            // If the caller's onSuccess throws, that same callback is then sent DATA_ERROR with
            // the localized data-format message, so it can see a success call followed by a
            // failure call.
            callback.onSuccess(bill);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        callback.onFailure(reason, message);
    }
}
