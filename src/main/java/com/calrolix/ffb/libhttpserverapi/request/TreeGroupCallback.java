/*
 * Delivers a custom tree reply, already converted to AllTreeGroup, to the caller, and
 * CustomTreeRequest attaches it to GetCustomTreeById. Network errors keep their reason, and
 * exceptions during delivery become DATA_ERROR.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllTreeGroup;

/**
 * 树形表Callback
 */
final class TreeGroupCallback extends JsonResponseHandler<AllTreeGroup> {

    final RequestCallback callback;
    final Context context;

    TreeGroupCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final AllTreeGroup data) {
        try {
            // If the caller's onSuccess throws, onFailure also runs for the same reply with the
            // localized format message.
            callback.onSuccess(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(reason, error);
    }
}
