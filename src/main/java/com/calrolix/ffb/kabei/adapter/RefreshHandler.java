/*
 * Redraws a PictureAdapter on receiving a message with what == 1, running on the looper of the
 * thread that created the handler.
 */
package com.calrolix.ffb.kabei.adapter;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{
    final PictureAdapter adapter;

    RefreshHandler(PictureAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            adapter.notifyDataSetChanged();
        }
        super.handleMessage(msg);
    }
}
