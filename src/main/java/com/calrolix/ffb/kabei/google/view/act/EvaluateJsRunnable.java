/*
 * Runnable that sends a prepared JSON message to the page's "javascriptHandler" and ignores any
 * reply; setMarkerVisible posts it with runOnUiThread.
 */
package com.calrolix.ffb.kabei.google.view.act;

class EvaluateJsRunnable
    implements Runnable {
    final GoogleJsPlayBackAct activity;
    final String json;

    EvaluateJsRunnable(GoogleJsPlayBackAct activity,String s)
    {
        super();
        this.activity = activity;
        json = s;
    }

    @Override
    public void run()
    {
        activity.webView.callHandler("javascriptHandler", json, new JsBridgeEmptyCallback(this));
    }
}
