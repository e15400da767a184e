/*
 * Passes the raw string reply of the equipment move to the caller's callback unchanged, and
 * forwards transport failures with their reason and message.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class MoveEquipmentCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    MoveEquipmentCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, String response) {

        try {
            // Success here means only that a string reply arrived. An exception from the caller's
            // onSuccess is reported as DATA_ERROR.
            callback.onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String ignored) {
        callback.onFailure(reason, ignored);
    }
}
