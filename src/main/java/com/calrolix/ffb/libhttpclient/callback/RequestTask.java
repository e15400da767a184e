package com.calrolix.ffb.libhttpclient.callback;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Receives the outcome of a dialog request.
 */
public interface RequestTask {
    void onSuccess(Context context, Object data);

    void onFailure(Context context, NetworkReasonEnums reason, String message);
}
