/*
 * Parses the JSON reply to the clear-all-alarm-marks call and reports a single boolean. That
 * boolean is the Result field of the first data element, or false when the data array is empty.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

import org.json.JSONArray;
import org.json.JSONObject;

final class ClearAlarmSignCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    ClearAlarmSignCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, String response) {

        try {
            JSONObject data = new JSONObject(response);
            // A missing success or data field throws, and the catch below turns that into
            // DATA_ERROR. When success is false, neither onSuccess nor onFailure is called.
            boolean success = data.getBoolean("success");
            if (success) {
                JSONArray array = data.getJSONArray("data");
                boolean result = false;
                if (array.length() > 0) {
                    JSONObject resultOBj = array.getJSONObject(0);
                    result = resultOBj.getBoolean("Result");
                }
                // For example, {"success":true,"data":[{"Result":true}]} gives onSuccess(true).
                callback.onSuccess(result);
            }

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
