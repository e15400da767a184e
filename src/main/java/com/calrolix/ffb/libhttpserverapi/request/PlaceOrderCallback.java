/*
 * Decodes the order reply string: it reads the success flag and, when it is true, passes the data
 * object to OrderApi.parseDataAndPlaceOrder and sends the result to the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;

import org.json.JSONObject;

final class PlaceOrderCallback extends JsonResponseHandler<String>{
    final RequestCallback callback;
    final Context context;

    PlaceOrderCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onParsed(String tag, String result) {
        try {
            JSONObject object = new JSONObject(result);
            // A missing or non-boolean success key, a missing data object or a Gson error all
            // throw here and end in the catch, which reports DATA_ERROR.
            boolean success = object.getBoolean("success");
            if (success) {
                DataAndPlaceOrder further = OrderApi.parseDataAndPlaceOrder(object.getJSONObject("data").toString());
                callback.onSuccess(further);
            }
        } catch (Exception e) {
            onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums e, String msg) {
        // Every failure reaches the caller as DATA_ERROR, whatever reason came in.
        callback.onFailure(NetworkReasonEnums.DATA_ERROR, msg);
    }
}
