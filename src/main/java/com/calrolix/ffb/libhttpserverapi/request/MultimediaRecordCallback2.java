/*
 * Turns the JSON reply of a multimedia record query into one AllMultimediaRecord.MultimediaRecord
 * and passes it to the caller's callback. The record is built from the first element of the data
 * array, or left empty when the array is empty.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

import org.json.JSONArray;
import org.json.JSONObject;

final class MultimediaRecordCallback2 extends JsonResponseHandler<String> {

    final RequestCallback callback;
    final Context context;

    MultimediaRecordCallback2(RequestCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onParsed(String requestUrl, String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            // A reply without a data array throws here, so the caller gets DATA_ERROR rather than
            // an empty record.
            JSONArray dataArray = jsonObject.getJSONArray("data");

            int num = dataArray.length();

            AllMultimediaRecord.MultimediaRecord item = new AllMultimediaRecord.MultimediaRecord();

            // Only the first element is read, and any further elements are ignored.
            if (num > 0) {

                int first = 0;
                if (num > 0) {
                    JSONObject obj = dataArray.getJSONObject(first);
                    String fileName = obj.getString("FileName");
                    // A missing FileName, Time or Id field throws and ends the whole parse with
                    // DATA_ERROR.
                    long time = obj.getLong("Time");

                    String id = obj.getString("Id");
                    item.setAddtime(time);
                    item.setContent(fileName);
                    // The user flag, the info type "0" and playing set to false are the same for
                    // every record, whatever the reply contains.
                    item.setUser(true);
                    item.setInfoType("0");
                    item.setId(id);
                    item.setPlaying(false);
                }
            }
            callback.onSuccess(item);
        } catch (Exception e) {
            // A parse error, or one thrown by the caller's onSuccess, is reported as DATA_ERROR.
            e.printStackTrace();
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String ignored) {
        callback.onFailure(reason, ignored);
    }
}
