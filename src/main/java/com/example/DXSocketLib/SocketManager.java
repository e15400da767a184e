package com.example.DXSocketLib;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.example.DXSocketLib.utils.FileCache;
import com.socket.service.MyService;
import com.socket.service.XNService;

/**
 * 单例管理器，提供无AIDL的跨进程通信，统一处理服务连接与消息收发。
 * 所有业务均通过 Messenger 的 Message.what 完成。
 */
public class SocketManager {
    /** 单例实例 */
    private static SocketManager instance;

    /** 服务连接建立前可能需要先登记的 pushId，连接成功后会自动上送 */
    String pendingPushId;

    /**
     * 用于接收来自远程进程的回复，目前不做处理。
     */
    private Handler handler = new ServiceHandler(this, Looper.getMainLooper());
    /** 远程服务的 Messenger（用于发送） */
    Messenger serviceMessenger = null;
    /** 本进程的应答 Messenger（目前未解析回复） */
    private Messenger replyMessenger = null;
    /** 是否已绑定远程服务 */
    boolean bound = false;

    /** 供外部引用的 ServiceConnection（需在宿主中调用 bindService 使用） */
    private ServiceConnection connection = new PushServiceConnection(this);

    /**
     * 私有构造。
     */
    private SocketManager() {
        // Created once, and every outgoing message carries it as replyTo.
        replyMessenger = new Messenger(handler);
    }

    /**
     * 使用 Activity 的 Service 列表检测并拉起 MyService (进程:com.xxx:remote)。
     * 已存在则不重复拉起。
     * 注意：MyService 需在 AndroidManifest 配置 android:process=":remote"
     */
    public static boolean ensureMyService(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String serviceName = context.getPackageName() + ":remote";
        Class serviceClass = MyService.class;
        boolean isServiceRunning = false;
        // A match needs both the process name and the class name. Here MyService must run in the
        // "<package>:remote" process.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : am.getRunningServices(Integer.MAX_VALUE)) {
            String processName = runningServiceInfo.process;
            String serviceClassName = runningServiceInfo.service.getClassName();
            if (processName.equals(serviceName) && serviceClassName.equals(serviceClass.getName())) {
                isServiceRunning = true;
                break;
            }
        }
        if (!isServiceRunning) {
            Intent intent = new Intent(context, serviceClass);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, a service started in the background must use
                // startForegroundService, and that service must then call startForeground or the
                // system stops it.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
        // True means it was already running. False means a start was only requested.
        return isServiceRunning;
    }

    /**
     * 获取单例
     */
    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /**
     * 发送消息给远端服务。
     *
     * @param what 消息类型
     * @param obj  消息内容（String/基础类型/AppInfo）
     */
    public void sendMessage(int what, Object obj) {
        // Messages sent while unbound are dropped, not queued, which is why the pushId is also
        // held in pendingPushId and the file cache. Send failures are only printed.
        if (bound && serviceMessenger != null) {
            try {
                Message message = Message.obtain(null, what, obj);
                // 携带应答 Messenger
                message.replyTo = replyMessenger;
                serviceMessenger.send(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

     /**
     * 准备服务连接，并暂存即将上送的 pushId。
     */
    public ServiceConnection prepareConnection(String str) {
        // Overwrites any earlier pending pushId. The same connection object is returned on every
        // call.
        pendingPushId = str;
        return connection;
    }

    /**
     * 根据 Push 信息生成 pushId，保存到本地缓存并发送注册消息。
     *
     */
    public String registerPush(Context context, Push push) {
        // Example: server "s", user "u", pwd "p" gives "V4.s.u,p". A null part becomes the text
        // null.
        String pushId = String.format("V4.%s.%s,%s", push.getServerName(), push.getUserName(), push.getPwd());
        FileCache cache = FileCache.getInstance(context);
        // Stored before sending so that ensureXNServiceBound can read it back when it gets no
        // pushId, even if this send was dropped.
        cache.put("pushId", pushId);
        sendMessage(10004, pushId);
        return pushId;
    }

    /**
     * 删除本地保存的 pushId 并发送注销消息。
     */
    public void unregisterPush(Context context) {
        FileCache cache = FileCache.getInstance(context);
        cache.remove("pushId");
        // Sent with a null obj.
        sendMessage(10005, null);
    }

    /**
     * 检查并在必要时绑定 XNService。
     *
     * @return 是否已运行
     */
    public static boolean ensureXNServiceBound(Context context, String pushId) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Unlike ensureMyService, this matches the main process, whose name is the package name
        // itself.
        String serviceName = context.getPackageName();
        Class serviceClass = XNService.class;
        boolean isServiceRunning = false;
        for (ActivityManager.RunningServiceInfo runningServiceInfo : am.getRunningServices(Integer.MAX_VALUE)) {
            String processName = runningServiceInfo.process;
            String serviceClassName = runningServiceInfo.service.getClassName();
            if (processName.equals(serviceName) && serviceClassName.equals(serviceClass.getName())) {
                isServiceRunning = true;
                break;
            }
        }
        if (!isServiceRunning) {
            Intent intent = new Intent(context.getApplicationContext(), XNService.class);
            // A null or empty pushId falls back to the cached one, which is null if nothing was
            // stored.
            if (TextUtils.isEmpty(pushId)) {
                FileCache cache = FileCache.getInstance(context);
                pushId = cache.get("pushId");
            }
            // Binds through the application context, so the binding is not tied to the caller's
            // lifetime. The pushId goes out once the connection comes up.
            context.getApplicationContext().bindService(intent, SocketManager.getInstance().prepareConnection(pushId), Context.BIND_AUTO_CREATE);
        }
        return isServiceRunning;
    }
}
