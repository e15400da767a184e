/*
 * Bridge handler for WebpageIndexAct that receives JSON messages from the page's JavaScript. Each
 * call stores the page's callback in the activity's bridgeHandler field, calls loadUserInfo, and
 * then passes the data array to openCmdAct only when moduleName is Command.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class WebpageIndexBridgeHandler implements BridgeHandler {
    /**
     * 指定的 WebpageIndexAct
     */
    final WebpageIndexAct activity;

    /**
     * @param activity 指定的 WebpageIndexAct
     */
    WebpageIndexBridgeHandler(WebpageIndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback function) {
        //register callback function

        activity.bridgeHandler = function;


        // loadUserInfo runs before the JSON is parsed, so it happens even for malformed data; a
        // parse failure or a missing moduleName or data key is only printed. For example,
        // {"moduleName":"Command","data":[...]} opens the command screen, while any other
        // moduleName does nothing further.
        try {
            activity.loadUserInfo();
            JSONObject jsonObject = new JSONObject(data);

            String moduleName = jsonObject.getString("moduleName");
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            if (moduleName.equals("Command")) {
                activity.openCmdAct(jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
