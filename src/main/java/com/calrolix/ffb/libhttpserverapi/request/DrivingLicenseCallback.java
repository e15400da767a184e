/*
 * Delivers a reply already converted to AllDrivingLicense to the caller, and VioServiceInfoRequest
 * attaches it to the service-info query. Exceptions during delivery and network errors both end in
 * onFailure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;

/**
 * 获取驾驶执照的请求
 */
final class DrivingLicenseCallback extends JsonResponseHandler<AllDrivingLicense> {

	final RequestCallback callback;
    final Context context;

    DrivingLicenseCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final AllDrivingLicense data) {
        // If the caller's onSuccess throws, onFailure follows with DATA_ERROR and the localized
        // format message, so a caller can see both.
        try {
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
