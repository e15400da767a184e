/*
 * Adapts a reply parsed into AllCarOwnerInfo to the caller's RequestCallback. On a parsed reply it
 * logs the data and reports the whole object as success. Request failures are forwarded unchanged,
 * and any exception while handling a parsed reply becomes a DATA_ERROR failure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarOwnerInfo;

final class CarOwnerInfoCallback extends JsonResponseHandler<AllCarOwnerInfo> {

    final RequestCallback callback;
    final Context context;

    CarOwnerInfoCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllCarOwnerInfo allCarOwnerInfo) {
        // If getData() returns null, toString throws, so onSuccess is never reached and the caller
        // gets DATA_ERROR instead. An exception thrown by the caller's own onSuccess is caught
        // here in the same way.
        try {
            LogUtils.log("getDeviceListByCustomId",allCarOwnerInfo.getData().toString());
            callback.onSuccess(allCarOwnerInfo);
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
