/*
 * Passes an AllSaleWare reply, as requested by RechargeSaleWareApi, to the caller's
 * RequestCallback as the success value, and forwards request failures unchanged. The try block
 * wraps only the caller's onSuccess. Any exception that call throws becomes a DATA_ERROR failure
 * carrying the localized data format message.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllSaleWare;

final class SaleWareCallback extends JsonResponseHandler<AllSaleWare> {

    final RequestCallback callback;
    final Context context;

    SaleWareCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllSaleWare allSaleWare) {
        try {
            callback.onSuccess(allSaleWare);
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
