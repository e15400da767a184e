/*
 * Receives an AllEquipmentAccessSaoeWare object that the JSON handler has already parsed, logs its
 * data and hands the whole object to the caller's callback. MacUserRequest creates this handler
 * for its replies.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

final class EquipmentAccessCallback extends JsonResponseHandler<AllEquipmentAccessSaoeWare> {
    final RequestCallback callback;
    final Context context;

    EquipmentAccessCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, AllEquipmentAccessSaoeWare allEquipmentAccessSaoeWare) {
        try {
            // If getData() returns null, toString() throws and the caller gets a DATA_ERROR
            // failure instead of the object. An exception thrown inside the caller's own onSuccess
            // is caught and reported the same way.
            LogUtils.log("getDeviceListByCustomId", allEquipmentAccessSaoeWare.getData().toString());
            callback.onSuccess(allEquipmentAccessSaoeWare);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums errorEnums, String errorStr) {
        // Failures from the HTTP layer keep their original reason and message.
        callback.onFailure(errorEnums, errorStr);
    }
}
