/*
 * Delivers a parsed AllDefence fence list to the caller after logging its data. FenceListRequest
 * installs this handler for CircularFenceGetList replies.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

final class FenceListCallback extends JsonResponseHandler<AllDefence> {
    final RequestCallback callback;
    final Context context;

    FenceListCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, AllDefence allDefence) {
        try {
            // The log tag is the same one the equipment callbacks use. A null getData() makes
            // toString() throw, so the caller gets DATA_ERROR rather than the list.
            LogUtils.log("getDeviceListByCustomId", allDefence.getData().toString());
            callback.onSuccess(allDefence);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums errorEnums, String errorStr) {
        // The reason and message from the HTTP layer pass through unchanged.
        callback.onFailure(errorEnums, errorStr);
    }
}
