package com.example.DXSocketLib.utils;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.example.DXSocketLib.SocketManager;

/**
 * Each listener callback only makes sure MyService is running, starting it if not. Notification
 * contents are never read.
 */
@SuppressLint("NewApi")
public class NotificationCollectorService extends NotificationListenerService {


    public NotificationCollectorService() {

    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        SocketManager.ensureMyService(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        SocketManager.ensureMyService(this);


    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removals trigger the same check as postings.
        SocketManager.ensureMyService(this);

    }



}
