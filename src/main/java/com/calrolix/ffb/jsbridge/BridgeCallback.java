package com.calrolix.ffb.jsbridge;

/**
 * Receives the answer of one bridge call: the page's reply to a native callHandler, or, handed to
 * a BridgeHandler, the way to answer the page.
 */
public interface BridgeCallback {
    /**
     * Page answers arrive as strings; null or undefined become empty.
     */
    void callback(String data);
}
