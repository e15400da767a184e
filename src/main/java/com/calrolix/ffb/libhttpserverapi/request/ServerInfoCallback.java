/*
 * Passes a parsed ServerInfo to the caller's RequestCallback and forwards transport or parse
 * errors unchanged. If handling the result throws, it reports DATA_ERROR with localized text
 * resolved through the held Context. ServerListRequest is the sender shown here.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.ServerInfo;

/**
 * 项目中所需要的 Server 信息 返回数据
 */
final class ServerInfoCallback extends JsonResponseHandler<ServerInfo> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    ServerInfoCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, ServerInfo parseResults) {
        try {
            // An exception thrown by the listener's onSuccess is caught and reported to that
            // listener as DATA_ERROR.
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
