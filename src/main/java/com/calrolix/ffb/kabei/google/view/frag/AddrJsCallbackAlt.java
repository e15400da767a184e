/*
 * Handles a JavaScript bridge reply for the map fragment by parsing it as a JSON object and
 * reading its moduleName and data fields, then comparing the module name with "Addr".
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.jsbridge.BridgeCallback;

import org.json.JSONObject;

class AddrJsCallbackAlt implements BridgeCallback {
    final GoogleJsIndexFrag fragment;

    AddrJsCallbackAlt(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void callback(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String moduleName = jsonObject.getString("moduleName");
            jsonObject.getJSONArray("data");
            if (moduleName.equals("Addr")) {
            }
        } catch (Exception e) {
            // Malformed JSON or a missing moduleName field throws, and the exception ends up here
            // and is only printed.
            e.printStackTrace();
        }
    }
}
