/*
 * Performs the delayed resend. On message what 2 it adds one to progressCount and sends the
 * command held in msg.obj again; other codes are ignored. It is built without a looper argument,
 * so it uses the looper of the thread that creates it.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Handler;
import android.os.Message;

import com.calrolix.ffb.libcomentity.CmdEntity;

class DetectionPollHandler extends Handler {
    final DetectionAct activity;

    DetectionPollHandler(DetectionAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            activity.progressCount++;
            CmdEntity cmd = (CmdEntity) msg.obj;
            activity.sendCmd(cmd);
        }
    }
}
