/*
 * Passes a place-lookup reply string unchanged to the RequestCallback. Transport errors are
 * forwarded with their original reason.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

final class PoiResponseHandler extends JsonResponseHandler<String> {
    final RequestCallback listener;
    final Context context;


    PoiResponseHandler(RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String response) {
        try {
            // If the listener's onSuccess throws, the exception is caught here and reported
            // through onFailure as DATA_ERROR with the localized format-error text.
            listener.onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reason, String errString) {
        listener.onFailure(reason, errString);
    }
}
