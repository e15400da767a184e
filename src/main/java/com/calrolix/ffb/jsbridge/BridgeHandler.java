package com.calrolix.ffb.jsbridge;

/**
 * Native handler registered under a name with BridgeWebView.registerHandler; the page calls it
 * with its data, and the handler may answer through the callback.
 */
public interface BridgeHandler {
    /**
     * Runs on the main thread; function may be called later, from any thread.
     */
    void handle(String data, BridgeCallback function);
}
