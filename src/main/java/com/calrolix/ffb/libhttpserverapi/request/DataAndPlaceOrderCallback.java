/*
 * Turns an order reply into a DataAndPlaceOrder. The JSON envelope is checked for success, its
 * data object is serialized back to text and handed to WeChatOrderRequest.parseOrder, and the
 * result goes to the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;

import org.json.JSONObject;

/**
 * 订单数据的请求
 */
final class DataAndPlaceOrderCallback extends JsonResponseHandler<String> {

	final RequestCallback callback;
    final Context context;

    DataAndPlaceOrderCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

	@Override
    public void onParsed(final String method, final String data) {
		try {
			JSONObject object = new JSONObject(data);
			if(object.getBoolean("success")){
				// getJSONObject throws if data is absent or is not an object, and the catch
				// reports that as DATA_ERROR.
				JSONObject jsonObject = object.getJSONObject("data");
				// parseOrder takes a string, so the object is turned back into JSON text first.
				DataAndPlaceOrder dataAndPlaceOrder = WeChatOrderRequest.parseOrder(jsonObject.toString());
				callback.onSuccess(dataAndPlaceOrder);
			}
		}

		catch (Exception e) {
			onError(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
			e.printStackTrace();
		}
    }

    /**
     * Every failure, whether from the network or from parsing, reaches the caller with reason
     * DATA_ERROR.
     */
    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(NetworkReasonEnums.DATA_ERROR, error);
    }
}
