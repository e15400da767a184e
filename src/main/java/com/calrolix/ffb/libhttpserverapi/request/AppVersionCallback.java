/*
 * Handles the parsed version-check reply. It stores the first Version in the reply's data list,
 * then reports the whole result to the caller's callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.entity.AllLastAppVersionData;

final class AppVersionCallback extends JsonResponseHandler<AllLastAppVersionData>{
    final Context context;
    final RequestCallback callback;

    AppVersionCallback(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onParsed(String tag, AllLastAppVersionData result) {
        try {
            AppVersionApi.saveAppVersion(context, result.getData().get(0));
            callback.onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums e, String msg) {
        // Whatever reason arrives is reported as DATA_ERROR; only the message is passed on.
        callback.onFailure(NetworkReasonEnums.DATA_ERROR, msg);
    }
}
