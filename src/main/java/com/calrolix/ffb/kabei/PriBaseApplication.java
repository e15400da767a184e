/*
 * Sets up the application, and in the main process only it initialises the user database, HTTP
 * client, image loading, map SDK and sharing SDK. It also restores server settings from the
 * current user, re-registers push for an auto-login account, and installs a PushMessageListener.
 * That listener calls back into loadPushTips, which fills pushTypes from an XML asset. It also
 * calls showPushNotification, which posts an alarm event, builds a notification that opens the
 * alarm screen, and may speak the alarm text.
 */
package com.calrolix.ffb.kabei;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.android.volleylibrary.imageloader.VImageLoadUtil;
import com.baidu.mapapi.SDKInitializer;
import com.calrolix.ffb.cmd.session.UserSessionManager;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.kabei.view.act.AlarmInfosAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.loader.PushTypeXmlLoader;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libbaseact.base.BaseApplication;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.client.AppHttpClient;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.example.DXSocketLib.Push;
import com.example.DXSocketLib.SocketManager;
import com.ffb.voice.player.VoicePlayer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galdeno.db.dao.Dao;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.socket.service.XNService;

import java.io.InputStream;
import java.util.List;

/**
 * 应用 app
 */

public class PriBaseApplication extends BaseApplication {

    /**
     * Set by initPushService; showPushNotification skips speech while it is null.
     */
    private VoicePlayer voicePlayer;

    /**
     * Push type table parsed from PushTip.xml. It stays null until loadPushTips succeeds and is
     * left unchanged if parsing throws.
     */
    Dao pushTypes;

    private void initPushService (){
        this.voicePlayer = VoicePlayer.getInstance(this.getApplicationContext());
        // The listener keeps this application to reach pushTypes, loadPushTips and
        // showPushNotification.
        XNService.setOnPushMessageListener(new PushMessageListener(this));
    }
    /**
     * 通知通信
     */

    @SuppressLint("NewApi")
    public void showPushNotification(String notifyId, String fullName, String macid, PushType pt, String isShowFvoice) {
        // The alarm flag and the RxBus event are sent before the pt check, so even a call with a
        // null type marks an alarm.
        AppNavigator.saveAlarmFlag(this, true);

        ChangeAnswerEvent event = new ChangeAnswerEvent();
        event.setAnswer(MainMenuAct.class.getName() + "alarm");
        RxBus.getInstance().post(event);

        if (pt == null) {
            return;
        }

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String pushTypeDesc = "";

        // The description starts as the raw explain text and is replaced by a string resource of
        // that name if one exists. Example: explain "abc" with no such resource gives "abc", and
        // an exception keeps the last value set.
        try {
            pushTypeDesc = pt.getExplain();
            int id = getApplicationContext().getResources()
                    .getIdentifier(pt.getExplain(), "string",
                            getApplicationContext().getPackageName());
            if (id != 0) {
                pushTypeDesc = getApplicationContext().getResources().getString(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Channel "0" must exist for the notification to show on Android 8.0 and later. This runs
        // on every push, and re-creating an existing channel id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
            String channelId = "0";
            String channelName = "ALLEN_NOTIFICATION";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

            notificationChannel.enableLights(false);

            notificationChannel.setLightColor(Color.RED);

            notificationChannel.enableVibration(false);

            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Same channel id as above; releases before 8.0 ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, "0");
        Intent intent = new Intent(getApplicationContext(), AlarmInfosAct.class);
        intent.putExtra("macid", macid);
        intent.putExtra("isPush", true);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent, and
        // the latest macid replaces the previous extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(getApplicationContext().getString(R.string.pri_app_name))
                .setTicker(fullName + pushTypeDesc)
                .setContentText(fullName + pushTypeDesc);
        Notification notification = builder.build();
        // Assigning flags replaces whatever flags the builder set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // Speech plays when isShowFvoice is null, empty or "1", the player exists and there is
        // text; for example, "0" stays silent.
        if (TextUtils.isEmpty(isShowFvoice) || isShowFvoice.equals("1")) {
            if (voicePlayer != null) {
                if (!TextUtils.isEmpty(pushTypeDesc)) {
                    voicePlayer.speak(pushTypeDesc, true);
                }
            }
        }

        // Fixed id 1, so each new alarm notification replaces the one before instead of stacking.
        nm.notify(1, notification);
    }

    /**
     * 初始化友盟 共享
     */
    public void initShareSdk() {
        UMShareAPI.get(this);

        // Keys are read from AppConfig at the moment this runs.
        PlatformConfig.setQQZone(AppConfig.qqAppId, AppConfig.qqAppKey);
        PlatformConfig.setWeixin(AppConfig.wxAppId, AppConfig.wxAppSecret);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug logging and the tab reset run in every process; everything after the process check
        // runs only in the main process.
        LogUtils.debug = true;

        AppConfig.clearTabs();

        String processName = getCurrentProcessName(this);
        // A process whose name differs from the package name skips the rest. A null name, when the
        // lookup fails, is treated as the main process.
        if (processName != null && !processName.equals(getPackageName())) {
            return;
        }

        HttpRequestManager.initUserDb(getApplicationContext()); // 初始化数据库
        UserSessionManager.enabled = true;
        HttpRequestManager.setClient(new AppHttpClient(this)); // 配置网络连接
        HttpRequestManager.getInstance().setBundleId(AppConfig.appCode);
        HttpRequestManager.getInstance().setTag(AppConfig.userToken);
        VImageLoadUtil.initImageQueue(this);//初始化请求队列

        SDKInitializer.initialize(getApplicationContext());
        initShareSdk(); // 初始化友盟共享

        // AppConfig is restored before push registration. Unlike LauncherHandler, registration
        // here also requires a non-empty password.
        User user = LoginRequest.getCurrentUser(getApplicationContext());
        if (user != null) {
            AppConfig.brandName = user.getServiceName();
            AppConfig.appName = user.getServerPrefix();
            AppConfig.serverUrl = user.getServiceUrl();
            AppConfig.edition = user.getLoginType();
            if (user.isAuto() && !TextUtils.isEmpty(user.getUserId())&& !TextUtils.isEmpty(user.getPsw())) {
                Push it = new Push(user.getServerPrefix(), user.getUserName(), user.getPsw());
                SocketManager.ensureXNServiceBound(
                        getApplicationContext(),
                        SocketManager.getInstance().registerPush(getApplicationContext(), it)
                );
            }
        }
        // Runs even when there is no user, so the push listener is always installed in the main
        // process.
        initPushService(); // 消息推送 服务初始化

        initImageLoader(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
    private String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and then the name is unknown.
        if (processInfos == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        // Matches this process's pid; no match, or a null name on the match, gives null.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == pid) {
                String processName = info.processName;
                if (processName != null) {
                    return processName;
                }
            }
        }
        return null;
    }

    /**
     * 加载推送信息
     */
    public void loadPushTips() {
        XmlParser parser = new PushTypeXmlLoader<>();

        InputStream stream = null;
        try {
            // Opening a missing asset throws, so the catch leaves pushTypes as it was.
            stream = getApplicationContext().getResources().getAssets().open("PushTip.xml");

            if (stream != null) {
                pushTypes = (Dao) parser.parse(getApplicationContext(), PushType.class, stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including a parse failure.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void initImageLoader(Context context) {
        // Thread priority works out to 5 - 2 = 3, below the default. LIFO loads the most recently
        // requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()// 不缓存多种分辨率内存中

                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)//设置加载顺序
                .writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }
}
