package com.calrolix.ffb.jsbridge;

/**
 * The bridge client with no page handling of its own.
 */
public class DefaultBridgeWebViewClient extends BridgeWebViewClient {
    /**
     * Keeps the parent's onPageFinished, so the bridge script is still injected.
     */
    public DefaultBridgeWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
