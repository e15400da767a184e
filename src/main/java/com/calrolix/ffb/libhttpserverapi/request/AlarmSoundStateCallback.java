/*
 * Reads the alarm sound state from a JSON reply and gives the caller only the State string of the
 * first element of the data array. Parsing failures and network failures both reach the caller as
 * DATA_ERROR.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取报警声音的请求
 */
final class AlarmSoundStateCallback extends JsonResponseHandler<String> {

	final RequestCallback callback;
    final Context context;

    AlarmSoundStateCallback(final RequestCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

	@Override
    public void onParsed(final String method, final String data) {
		try {
			// For example, {"success":true,"data":[{"State":"1"}]} yields onSuccess("1"). A
			// missing key or text that is not JSON throws and goes to the catch.
			JSONObject object = new JSONObject(data);
			if(object.getBoolean("success")){
				JSONArray jsonArray = object.getJSONArray("data");
				if(jsonArray.length() > 0){
					String soundState = jsonArray.getJSONObject(0).getString("State");
					callback.onSuccess(soundState);
				}
			}
		}

		catch (Exception e) {
			onError(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
			e.printStackTrace();
		}
    }

    /**
     * The incoming reason is replaced by DATA_ERROR, and only the message is passed on.
     */
    @Override
    public void onError(final NetworkReasonEnums reason, final String error) {
        callback.onFailure(NetworkReasonEnums.DATA_ERROR, error);
    }
}
