/*
 * Bridge callback that does nothing with the reply; EvaluateJsRunnable uses it because its sender
 * needs no answer.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.jsbridge.BridgeCallback;

class JsBridgeEmptyCallback
    implements BridgeCallback {
    final EvaluateJsRunnable runnable;

    JsBridgeEmptyCallback(EvaluateJsRunnable evaluatejsrunnable)
    {
        super();
        runnable = evaluatejsrunnable;
    }

    @Override
    public void callback(String data)
    {
    }
}
