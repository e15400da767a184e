/*
 * Bridge handler that the alarm-location activity registers under mobileTerminalCallback. Each
 * call from the page stores the page's reply callback on the activity. A later phone location fix
 * is answered through that stored callback.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class AlarmJsHandler implements BridgeHandler {
    final GoogleJsAlarmLocAct activity;

    AlarmJsHandler(GoogleJsAlarmLocAct activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback function) {
        // The responder is saved before parsing, so even a malformed message replaces the
        // previously stored callback.
        activity.jsResponder = function;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String moudleName = jsonObject.getString("moduleName");
            JSONArray array = jsonObject.getJSONArray("data");
            // Only the GetLocation module name is singled out.
            if (moudleName.equals("GetLocation")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
