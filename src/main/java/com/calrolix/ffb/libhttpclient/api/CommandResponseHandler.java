/*
 * Handles the reply to a sent command. It reads CmdNo and ReturnMsg from the first entry of the
 * data array, stores them on the command entity it was built with, and passes that entity to the
 * callback. Parse errors and network errors both end in onFailure.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommandResponseHandler extends JsonResponseHandler<String> {
    final RequestCallback listener;
    final CmdEntity cmd;
    final Context context;

    CommandResponseHandler(CmdEntity command, RequestCallback listener, Context context) {
        this.cmd = command;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onParsed(String url, String response) {
        try {
            //服务器返回的json最外层有一个data数组,先剥出data数组
            JSONObject json = new JSONObject(response);

            JSONArray obj = json.getJSONArray("data");

            // Only the first element is read, and an empty data array throws here and ends in the
            // DATA_ERROR branch.
            JSONObject jo = obj.getJSONObject(0);

            String cmdNo = jo.getString("CmdNo");

            String returnMsg = jo.getString("ReturnMsg");

            cmd.setCmdNo(cmdNo);
            cmd.setReturnMsg(returnMsg);

            listener.onSuccess(cmd);


        } catch (Exception e) {
            // Any exception in the try block is reported as a data format error with a localized
            // message, including one thrown from inside listener.onSuccess.
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reason, String errString) {
        listener.onFailure(reason, errString);
    }
}
