/*
 * Reports the result of checking an activation code. Any parsed reply counts as success and is
 * delivered as null. On error, a message that matches the localized username-or-password text is
 * reported as PWDERR, and other reasons are forwarded unchanged. Strings come from the HTTP client
 * module's resources.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

final class VerifyActivationCallback extends JsonResponseHandler<String> {

    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    VerifyActivationCallback(com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, String parseResults) {
        try {
            // The parsed string is dropped; callers learn only that the check passed, not the
            // reply's content.
            listener.onSuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reasonEnums, String errMsg) {
        // The test asks whether the localized text contains errMsg, not the reverse. An errMsg
        // that is any substring of that text maps to PWDERR.
        if (context.getString(R.string.username_or_pwd_error).contains(errMsg)) {
            listener.onFailure(NetworkReasonEnums.PWDERR, errMsg);
        } else {
            listener.onFailure(reasonEnums, errMsg);
        }
    }
}
