/*
 * Receives the detection reply already converted to AllDetectionInfo, logs its OBD system part
 * under the getCurCodeV3 tag, and then hands the object to the caller. Errors become onFailure
 * calls.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllDetectionInfo;

/**
 * 最新检测信息页的请求
 */
final class DetectionInfoCallback extends JsonResponseHandler<AllDetectionInfo> {

    final RequestCallback callback;
    final Context context;

    DetectionInfoCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(final String method, final AllDetectionInfo data) {
        try {
            // The log runs before onSuccess, so if data or getObdSys() is null, the
            // NullPointerException skips delivery and the caller gets DATA_ERROR instead.
            LogUtils.log("getCurCodeV3","" + data.getObdSys().toString());
            callback.onSuccess(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    /**
     * Network reasons pass through unchanged.
     */
    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(reason, error);
    }
}
