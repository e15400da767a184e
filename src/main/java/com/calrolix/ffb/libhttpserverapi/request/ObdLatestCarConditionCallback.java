/*
 * Passes the parsed AllCarCondition reply straight to the caller's callback, and forwards
 * transport failures with their reason and message unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

final class ObdLatestCarConditionCallback extends JsonResponseHandler<AllCarCondition> {

    final RequestCallback callback;
    final Context context;

    ObdLatestCarConditionCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, AllCarCondition response) {

        try {
            // The reply object is handed over without any checks. An exception thrown inside
            // onSuccess is caught and reported again as DATA_ERROR, so one reply can produce both
            // calls.
            callback.onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String ignored) {
        callback.onFailure(reason, ignored);
    }
}
