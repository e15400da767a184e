/*
 * Logs the data of a parsed AllEquipmentAccessSaoeWare reply and passes the object on to the
 * caller's callback. EquipmentListRequest installs this handler for GetEquipmentAccessSaoeWare
 * replies.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

final class EquipmentListCallback extends JsonResponseHandler<AllEquipmentAccessSaoeWare> {
    final RequestCallback callback;
    final Context context;

    EquipmentListCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, AllEquipmentAccessSaoeWare allEquipmentAccessSaoeWare) {
        try {
            // A null getData() makes toString() throw, which turns a parsed reply into a
            // DATA_ERROR failure. The same happens if the caller's onSuccess throws.
            LogUtils.log("getDeviceListByCustomId", allEquipmentAccessSaoeWare.getData().toString());
            callback.onSuccess(allEquipmentAccessSaoeWare);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums errorEnums, String errorStr) {
        // The reason and message pass through unchanged, unlike DeviceStateCallback, which
        // replaces the reason.
        callback.onFailure(errorEnums, errorStr);
    }
}
