/*
 * Parses a JSON reply from the map page's bridge call. When its moduleName is Addr, it passes the
 * data array to the alarm-location activity's address handler. Any parse failure is caught and
 * printed.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class AddrJsCallback implements BridgeCallback {
    final GoogleJsAlarmLocAct activity;

    AddrJsCallback(GoogleJsAlarmLocAct activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String moudleName = jsonObject.getString("moduleName");
            JSONArray array = jsonObject.getJSONArray("data");
            // Replies with any other module name are ignored. A missing moduleName or data key
            // throws inside the try, so the reply is only logged.
            if (moudleName.equals("Addr")) {
                activity.handleAddrResult(array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
