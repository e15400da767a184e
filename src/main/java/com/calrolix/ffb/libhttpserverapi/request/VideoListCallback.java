/*
 * Passes a parsed AllVideo list to the caller's RequestCallback and forwards transport or parse
 * errors unchanged. If handling the result throws, the listener instead gets DATA_ERROR with
 * localized text resolved through the held Context.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllVideo;

/**
 * 视频列表，获取的数据
 */
final class VideoListCallback extends JsonResponseHandler<AllVideo> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    VideoListCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, AllVideo parseResults) {
        try {
            // An exception thrown by onSuccess is caught and reported to the same listener as
            // DATA_ERROR.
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
