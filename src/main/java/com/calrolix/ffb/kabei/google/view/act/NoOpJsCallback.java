/*
 * Bridge callback whose callback method ignores the reply data; it only keeps the
 * JsCallbackRunnable that created it.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;

 class NoOpJsCallback implements BridgeCallback {
    final JsCallbackRunnable owner;

     NoOpJsCallback( JsCallbackRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String data) {
    }
}
