/*
 * Turns a JSON text reply into a single state string. When the top-level success flag is true, it
 * reads data.state and passes it to the caller's callback. Any problem reading the reply is
 * reported as a data-format failure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

import org.json.JSONObject;

final class DeviceStateCallback extends JsonResponseHandler<String> {
    final RequestCallback callback;
    final Context context;

    DeviceStateCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String data) {
        try {
            // Expects a shape like {"success":true,"data":{"state":"1"}}, which yields "1".
            // Non-JSON text or a missing key throws and lands in the catch.
            JSONObject jsonObject = new JSONObject(data);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                JSONObject  jsonArray= jsonObject.getJSONObject("data");
                String state= jsonArray.getString("state");
                callback.onSuccess(state);
            }
        } catch (Exception e) {
            // The message comes from the HTTP client module's string resources, not from this
            // module's.
            onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            e.printStackTrace();
        }

    }
    @Override
    public void onFailure(NetworkReasonEnums errorEnums, String errorStr) {
        // Whatever reason arrives, the caller is told DATA_ERROR. Only the message text is
        // forwarded.
        callback.onFailure(NetworkReasonEnums.DATA_ERROR, errorStr);
    }
}
