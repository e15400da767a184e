/*
 * Receives bridge calls made from the page and parses each one as JSON with a moduleName and a
 * data array, checking for the "FenceLatLng" module.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;

import org.json.JSONObject;

class FenceLatLngCallback implements BridgeHandler {
    final GoogleJsIndexFrag fragment;

    FenceLatLngCallback(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        try {
            // Drops the message when the fragment is no longer attached, so nothing below touches
            // a detached fragment.
            if (!fragment.isAdded()) {
                return;
            }
            JSONObject jsonObject = new JSONObject(data);
            String moduleName = jsonObject.getString("moduleName");
            jsonObject.getJSONArray("data");
            if (moduleName.equals("FenceLatLng")) {
            }
        } catch (Exception e) {
            // Parse failures, such as a missing key or a non-array data field, are caught and
            // printed.
            e.printStackTrace();
        }
    }
}
