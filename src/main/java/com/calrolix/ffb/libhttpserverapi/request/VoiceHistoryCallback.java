/*
 * Passes a parsed AllMultimediaRecord to the caller's RequestCallback and forwards transport or
 * parse errors unchanged. If handling the result throws, the listener gets DATA_ERROR with a
 * localized message resolved through the held Context. VoiceHistoryRequest is the sender shown
 * here.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

/**
 * 录音记录 返回数据
 */
final class VoiceHistoryCallback extends JsonResponseHandler<AllMultimediaRecord> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    VoiceHistoryCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllMultimediaRecord parseResults) {
        try {
            // An exception thrown inside the listener's onSuccess is caught and reported back to
            // the same listener as DATA_ERROR.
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
