/*
 * Reads the push-alarm switch response as raw JSON text. When success is true, the strings of the
 * first row of the data array become map keys, each set to 0, and the map is wrapped in a
 * one-element list for onSuccess. Data of [null] or an empty array gives an empty list. Any JSON
 * or Gson error, including a missing success or data field, is reported as DATA_ERROR.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class PushAlarmCallback extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    PushAlarmCallback(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When success is false, neither onSuccess nor onFailure is called.
            if (jsonObject.getBoolean("success")) {
                JSONArray datas = jsonObject.getJSONArray("data");
                List<Map<String, String>> list = new ArrayList<>();
                if (!datas.toString().equals("[null]")) {
                    List<List<String>> lists = PushAlarmRequest.parseStringLists(datas
                            .toString());
                    if (lists.size() > 0) {


                        // For example, data [["a","b"],["c"]] yields [{a=0, b=0}]. Rows after the
                        // first are ignored, and duplicate strings collapse to one key.
                        List<String> keysList = lists.get(0);
                        Map<String, String> map = new HashMap<>();
                        for (String key : keysList) {
                            map.put(key, "0");
                        }
                        list.add(map);

                    }
                }
                callback.onSuccess(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        callback.onFailure(reason, message);
    }

}
