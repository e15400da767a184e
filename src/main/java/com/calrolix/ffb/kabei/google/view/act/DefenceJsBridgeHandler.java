/*
 * Receives JSON messages from the page through the JS bridge and, when moduleName is FenceLatLng,
 * hands the data array to the activity's applyGeocodeResult.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;

import org.json.JSONArray;
import org.json.JSONObject;

 class DefenceJsBridgeHandler implements BridgeHandler {
    final GoogleJsAddDefenceAct activity;

     DefenceJsBridgeHandler( GoogleJsAddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String moduleName = jsonObject.getString("moduleName");
            // Both keys are required for every message; a missing moduleName or a data value that
            // is not an array throws before the module check and lands in the catch.
            JSONArray arr = jsonObject.getJSONArray("data");
            if (moduleName.equals("FenceLatLng")) {
                activity.applyGeocodeResult(arr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
