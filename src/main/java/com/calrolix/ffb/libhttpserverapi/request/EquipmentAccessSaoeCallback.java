/*
 * Passes a reply parsed into AllEquipmentAccessSaoeWare straight to the caller's RequestCallback
 * as the success value, and forwards request failures with their original reason and description.
 * The data is neither logged nor inspected. The only exception the try block can catch is
 * therefore one thrown by the caller's own onSuccess, which is then reported as DATA_ERROR.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

final class EquipmentAccessSaoeCallback extends JsonResponseHandler<AllEquipmentAccessSaoeWare> {

    final RequestCallback callback;
    final Context context;

    EquipmentAccessSaoeCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllEquipmentAccessSaoeWare allCarOwnerInfo) {
        try {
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
