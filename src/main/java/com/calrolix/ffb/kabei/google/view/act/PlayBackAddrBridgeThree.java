/*
 * Bridge callback that reads a JSON reply's moduleName string and data array; malformed JSON, an
 * absent key or a wrong type raises JSONException, which is caught and printed.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;

import org.json.JSONObject;

 class PlayBackAddrBridgeThree implements BridgeCallback {
    final GoogleJsPlayBackAct activity;

     PlayBackAddrBridgeThree( GoogleJsPlayBackAct activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String moduleName = jsonObject.getString("moduleName");
            // Fails with JSONException when data is absent or not an array, jumping to the catch.
            jsonObject.getJSONArray("data");
            if (moduleName.equals("Addr")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
