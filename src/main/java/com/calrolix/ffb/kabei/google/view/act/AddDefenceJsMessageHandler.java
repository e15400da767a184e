/*
 * Receives messages that the H5 page sends through the JS bridge and passes their data array to
 * GoogleJsAddDefenceAct. Address results go to handleAddrResult and fence coordinates go to
 * applyGeocodeResult.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 栅栏 JS-Java 消息处理器
 */
class AddDefenceJsMessageHandler implements BridgeCallback {
    final GoogleJsAddDefenceAct activity;

    AddDefenceJsMessageHandler(GoogleJsAddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String s) {
        // H5 回传给原生的消息：moduleName 区分类型，data 为数组
        try {
            JSONObject jb = new JSONObject(s);
            String moduleName = jb.getString("moduleName");
            JSONArray jsonArray = jb.getJSONArray("data");
            // Names match case-sensitively, and any other moduleName is ignored. Malformed JSON,
            // or a missing moduleName or data key, throws and is only logged.
            if (moduleName.equals("Addr")) {
                activity.handleAddrResult(jsonArray);
            } else if (moduleName.equals("FenceLatLng")) {
                activity.applyGeocodeResult(jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
