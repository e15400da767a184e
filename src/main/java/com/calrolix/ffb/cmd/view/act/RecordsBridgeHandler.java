/*
 * Bridge handler for WebpageRecordsAct that receives JSON messages from the page's JavaScript.
 * Each call stores the page's callback on the activity, calls requestRecords, and then passes the
 * message's data array to parseRecords only when moduleName is Command.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class RecordsBridgeHandler implements BridgeHandler {
    /**
     * 指定的 WebpageRecordsAct
     */
    final WebpageRecordsAct activity;

    /**
     * @param activity 指定的 WebpageRecordsAct
     */
    RecordsBridgeHandler(WebpageRecordsAct activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback function) {
        //register callback function

        activity.webCallback = function;
        // requestRecords runs before parsing, so it happens even when data is malformed; any
        // error, such as a missing moduleName or data key, is only printed. For example,
        // {"moduleName":"Command","data":[...]} reaches parseRecords, while any other moduleName
        // stops after requestRecords.
        try {
            activity.requestRecords();
            JSONObject jsonObject = new JSONObject(data);

            String moduleName = jsonObject.getString("moduleName");
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            if (moduleName.equals("Command")) {
                activity.parseRecords(jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
