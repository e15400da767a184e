/*
 * Hands an already parsed AllCreditViolationList straight to the caller's callback, and forwards
 * failures from the HTTP layer with their reason and message unchanged.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllCreditViolationList;

final class CreditViolationCallback extends JsonResponseHandler<AllCreditViolationList> {

    final RequestCallback callback;
    final Context context;

    CreditViolationCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, AllCreditViolationList response) {

        try {
            // An exception thrown inside the caller's onSuccess is caught and reported again as
            // DATA_ERROR, so one reply can reach both onSuccess and onFailure.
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
