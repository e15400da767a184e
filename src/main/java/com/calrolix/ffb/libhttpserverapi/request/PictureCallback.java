/*
 * Forwards an already-parsed AllPicture result to the caller's RequestCallback and relays failures
 * unchanged. The base handler's type parameter sets the type in which the parsed value arrives.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;

final class PictureCallback extends JsonResponseHandler<AllPicture> {
    final RequestCallback callback;
    final Context context;

    PictureCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, AllPicture allPicture) {
        try {
            // If the caller's onSuccess throws, the exception is caught and turned into a
            // DATA_ERROR failure on the same callback, carrying the localized format-error
            // message.
            callback.onSuccess(allPicture);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        callback.onFailure(reasonEnum, message);
    }
}
