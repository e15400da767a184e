/*
 * Hands the list of supported cities, already converted to AllRegisterCities, to the caller, and
 * SupportCitiesRequest attaches it to the VioGetSupportCities call. Exceptions and network errors
 * end in onFailure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;

/**
 * 支持的城市Callback
 */
final class RegisterCitiesCallback extends JsonResponseHandler<AllRegisterCities> {

    final RequestCallback callback;
    final Context context;

    RegisterCitiesCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final AllRegisterCities data) {
        try {
            // Should the caller's onSuccess throw, the catch also calls onFailure with DATA_ERROR,
            // so both methods can run for one reply.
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
