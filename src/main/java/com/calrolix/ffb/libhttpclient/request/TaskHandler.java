/*
 * Handler on a given Looper. Any message it receives, whatever its what value, removes pending
 * what-1 messages on the manager's handler and dismisses the progress.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
    final HttpRequestManager loader;

    TaskHandler(HttpRequestManager loader, Looper loop) {
        super(loop);
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        loader.handler.removeMessages(1);
        loader.dismissProgress();
    }
}
