/*
 * Runnable that, when run, sends its script string to the page's "javascriptHandler" via
 * activity.webView.callHandler, with a NoOpJsCallback receiving the reply.
 */
package com.calrolix.ffb.kabei.google.view.act;

 class JsCallbackRunnable implements Runnable {
    final GoogleJsPlayBackAct activity;
    final String script;

     JsCallbackRunnable( GoogleJsPlayBackAct activity, String str) {
        this.activity = activity;
        this.script = str;
    }

    @Override
    public void run() {
        activity.webView.callHandler("javascriptHandler", script, new NoOpJsCallback(this));
    }
}
