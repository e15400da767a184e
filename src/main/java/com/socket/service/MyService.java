package com.socket.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // No binder, so binding to this service yields no connection.
        return null;
    }
}
