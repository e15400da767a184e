/*
 * Pulls a mileage text out of a JSON reply. When success is true and the data array is not empty,
 * the Mil field of the first element goes to the caller's callback. A reply that cannot be read
 * becomes a data-format failure.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

import org.json.JSONArray;
import org.json.JSONObject;

final class MileageCallback extends JsonResponseHandler<String> {
    final RequestCallback callback;
    final Context context;

    MileageCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                JSONArray jsonArray= jsonObject.getJSONArray("data");
                // Only the first element is read. For
                // {"success":true,"data":[{"Mil":"1234.5"},{"Mil":"9"}]} the caller receives
                // "1234.5".
                if (jsonArray.length() > 0){
                    String Lc= jsonArray.getJSONObject(0).getString("Mil");
                    callback.onSuccess(Lc);
                }
            }
        } catch (Exception e) {
            // The failure goes through this class's own onFailure, which passes the DATA_ERROR
            // reason on unchanged.
            onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums errorEnums, String errorStr) {
        callback.onFailure(errorEnums, errorStr);
    }
}
