/*
 * Runs on the looper it is given. When message 0 arrives, any other pending 0 messages are dropped
 * and the search text it carries is sent through the presenter's sendCommand.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SearchDeviceHandler extends Handler {

    private final SearchDeviceAct activity;

    SearchDeviceHandler(SearchDeviceAct activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            removeMessages(0);
            String content = (String) msg.obj;
            activity.searchPresenter.sendCommand(content);
        }
    }
}
