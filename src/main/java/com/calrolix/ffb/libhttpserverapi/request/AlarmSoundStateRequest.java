/*
 * Asks the server's AlarmSoundGetState method for the current alarm sound state through
 * HttpRequestManager.request, and parses the reply with AlarmSoundStateCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取报警声音Request
 */
public class AlarmSoundStateRequest {

    public static void getAlarmSoundState(final Context context,boolean showProgressDialog, final RequestCallback callback) {
		String host = "";

		String url = String.format("%s/GetDateServices.asmx/GetDate", host);

		Map<String, Object> params = new HashMap<>();
		params.put("method","AlarmSoundGetState");

		// This call uses request rather than enqueueRequest, unlike most calls in this package,
		// and passes the String.format result rather than a literal path.
		HttpRequestManager.getInstance().request(context, url, showProgressDialog, RequestMethod.GET,
				Priorities.NORMAL, params, true, false, new AlarmSoundStateCallback(callback, context));
	}
}
