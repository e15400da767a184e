/*
 * Forwards the raw string reply of the alarm sound switch setting to the caller unchanged, and
 * converts network errors and any exception raised during delivery into onFailure calls.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

/**
 * 报警声音的请求
 */
final class AlarmSoundSwitchCallback extends JsonResponseHandler<String> {

	/**
	 * The caller's listener for the setting result.
	 */
	final RequestCallback callback;
    final Context context;

    AlarmSoundSwitchCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final String data) {
        // If the caller's onSuccess throws, the same callback then also gets onFailure with
        // DATA_ERROR and the localized format message.
        try {
            callback.onSuccess(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    /**
     * Network reasons are passed through unchanged, unlike in AlarmSoundStateCallback.
     */
    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(reason, error);
    }
}
