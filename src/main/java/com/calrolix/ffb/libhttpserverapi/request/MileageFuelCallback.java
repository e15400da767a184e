/*
 * Handles the AllMileageFuelConsumption reply by logging its data under the tag
 * getDeviceListByCustomId and then reporting the whole object to the caller. Request failures are
 * forwarded unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllMileageFuelConsumption;

final class MileageFuelCallback extends JsonResponseHandler<AllMileageFuelConsumption> {

    final RequestCallback callback;
    final Context context;

    MileageFuelCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String url, AllMileageFuelConsumption allMileageFuelConsumption) {
        // The log call dereferences getData(), so a reply whose data is null never reaches
        // onSuccess. In that case the caller receives DATA_ERROR with the localized format error
        // instead, as it does when its own onSuccess throws.
        try {
            LogUtils.log("getDeviceListByCustomId",allMileageFuelConsumption.getData().toString());
            callback.onSuccess(allMileageFuelConsumption);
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
