package com.socket.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

/**
 * 推送服务：通过 Messenger 接收 SocketManager 的消息，维护与推送服务器的 socket 连接。
 */
public class XNService extends Service {
    private static XNService instance;

    /** 应用的推送监听，收到 JSON 推送时回调 */
    static OnPushMessageListener infoListener;

    PacketCodec codec;
    ServiceHandler handler;
    Messenger clientMessenger;
    AppInfo appInfo;
    SharedPreferences preferences;
    ConnectionManager connectionManager;
    String socketInitData;
    LoginMessage loginMessage;

    private Messenger messenger;

    public static XNService getInstance() {
        return instance;
    }

    public static ConnectionManager getConnection() {
        return instance.connectionManager;
    }

    public static void setOnPushMessageListener(OnPushMessageListener listener) {
        infoListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run, getInstance returns null and getConnection throws.
        instance = this;
        preferences = getSharedPreferences("XNService", MODE_PRIVATE);
        appInfo = new AppInfo(this, preferences.getString("AppInfo", ""));
        // Null until saved; onConnected needs it set.
        socketInitData = preferences.getString("SocketInitData", null);
        codec = new PacketCodec();
        // Messages from clients are handled on the main thread.
        handler = new ServiceHandler(this, Looper.getMainLooper());
        messenger = new Messenger(handler);
        // Start-up runs after onCreate has returned.
        handler.post(new ServiceStarter(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same Messenger, so all clients reach one handler.
        return messenger.getBinder();
    }

    /**
     * 连接成功后登录：用户名为 pushId 逗号前部分，密码为逗号后部分
     */
    void onConnected() {
        // Splits at the first comma, so "u,p,q" gives user u and password "p,q"; with no comma,
        // substring(0, -1) throws.
        int index = socketInitData.indexOf(',');
        loginMessage = new LoginMessage(socketInitData.substring(0, index), socketInitData.substring(index + 1));
        codec.sendPacket(null, loginMessage);
    }
}
