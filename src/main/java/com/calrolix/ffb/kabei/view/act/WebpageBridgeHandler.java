/*
 * Bridge handler that ignores the incoming data and callback and reloads the page's url on the UI
 * thread through WebpageReloadTask.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;
import com.calrolix.ffb.jsbridge.BridgeHandler;

class WebpageBridgeHandler implements BridgeHandler {

    final WebpageMoreAct webpageAct;

    WebpageBridgeHandler(WebpageMoreAct act) {
        this.webpageAct = act;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        webpageAct.runOnUiThread(new WebpageReloadTask(this));
    }
}
