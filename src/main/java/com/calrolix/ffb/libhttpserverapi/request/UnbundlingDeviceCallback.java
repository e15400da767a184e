/*
 * Passes the parsed String reply of an unbind request to the caller's RequestCallback. Errors are
 * forwarded unchanged, and an exception during handling becomes DATA_ERROR with localized text
 * resolved through the held Context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * 解绑，返回数据
 */
final class UnbundlingDeviceCallback extends JsonResponseHandler<String> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    UnbundlingDeviceCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, String parseResults) {
        try {
            // The reply string is forwarded untouched, and an exception from the listener here is
            // reported back to it as DATA_ERROR.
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
