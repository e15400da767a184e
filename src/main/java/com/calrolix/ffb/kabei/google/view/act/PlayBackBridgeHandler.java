/*
 * Handles playback map page messages from the JS bridge: LatlngCallback passes its data array to
 * drawHistoryLines, while OnMapLoadedCallback either opens the track menu or queries the track for
 * the RouteData given at construction.
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.text.TextUtils;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

import org.json.JSONArray;
import org.json.JSONObject;

 class PlayBackBridgeHandler implements BridgeHandler {
    final GoogleJsPlayBackAct activity;
    final AllTrip.RouteData data;

     PlayBackBridgeHandler( GoogleJsPlayBackAct activity, AllTrip.RouteData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void handle(String data, BridgeCallback function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String moduleName = jsonObject.getString("moduleName");
            // data must be an array for every module, OnMapLoadedCallback included, or the message
            // is dropped in the catch.
            JSONArray arr = jsonObject.getJSONArray("data");
            if (moduleName.equals("LatlngCallback")) {
                activity.drawHistoryLines(arr);
            } else if (moduleName.equals("OnMapLoadedCallback")) {
                // this.data is the RouteData field, hidden by the parameter of the same name; a
                // null route or an empty btime or etime falls back to showTrackMenu.
                if (this.data == null || TextUtils.isEmpty(this.data.getBtime()) || TextUtils.isEmpty(this.data.getEtime())) {
                    activity.controller.showTrackMenu();
                } else {
                    activity.controller.queryTrack(this.data.getBeginTime(), this.data.getEndTime());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
