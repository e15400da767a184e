package com.example.DXSocketLib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Backs SocketManager's reply Messenger on the main looper, and every incoming message is ignored.
 */
class ServiceHandler extends Handler {
    final SocketManager manager;

    ServiceHandler(SocketManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
