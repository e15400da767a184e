/*
 * Relays the text reply of a modifyEnterprise request unchanged to the caller's callback. Failures
 * keep their original reason.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

final class ModifyEnterpriseCallback extends JsonResponseHandler<String> {
    final RequestCallback callback;
    final Context context;

    ModifyEnterpriseCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String data) {
        try {
            // If the caller's onSuccess throws, the exception is caught and turned into DATA_ERROR
            // with the data-format message.
            callback.onSuccess(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums errorEnums, String errorStr) {
        callback.onFailure(errorEnums, errorStr);
    }
}
