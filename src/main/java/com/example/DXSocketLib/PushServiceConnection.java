package com.example.DXSocketLib;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

import com.socket.service.AppInfo;

class PushServiceConnection implements ServiceConnection {
    final SocketManager manager;

    PushServiceConnection(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // With a null binder, bound stays false and sendMessage keeps dropping messages.
        if (service != null) {
            manager.serviceMessenger = new Messenger(service);
            manager.bound = true;
            AppInfo appInfo = new AppInfo();
            appInfo.versionCode = R.drawable.ic_launcher;
            appInfo.appId = name.getPackageName();
            appInfo.channel = "com.xylbs.freeroad.ui.AlarmCenterAct";
            // The app info (what 10000) always goes out before the pending pushId (what 10004) on
            // each connect.
            manager.sendMessage(10000, appInfo);
            // Nothing is sent for a null or empty pending pushId.
            if (!TextUtils.isEmpty(manager.pendingPushId)) {
                manager.sendMessage(10004, manager.pendingPushId);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Until the next onServiceConnected, sendMessage silently drops everything.
        manager.serviceMessenger = null;
        manager.bound = false;
    }
}
