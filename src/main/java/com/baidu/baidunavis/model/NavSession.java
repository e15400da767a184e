/*
 * Holds process-wide navigation state in a lazily created singleton: SDK directory paths, session
 * timing and preference fields, and a cached result of a CPU feature probe. initialize first sets
 * up the SDK components. Only if that succeeds does it derive the data and bnav paths from the
 * given root and sub-directory name. Until then, the path getters return null. Activity and
 * context lookups prefer the container activity held by NavMapAdapter and fall back to fields kept
 * here.
 */
package com.baidu.baidunavis.model;

import android.app.Activity;
import android.content.Context;

import com.baidu.baidunavis.NavMapAdapter;
import com.baidu.navisdk.c_2;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.ScreenUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 导航会话管理类
 */
public class NavSession {
    public static boolean sdkReady = false;

    public static boolean debugMode = false;

    /** CPU NEON 特性支持缓存（-1 未检测，0 不支持，1 支持） */
    public static int neonSupport = -1;

    public static int cachedState = -1;

    public static long startTime = 0;

    public static long lastUpdateTime = 0;

    /** 单例实例 */
    private static NavSession instance;

    private Context appContext;

    /** 容器 Activity 不可用时返回的 Activity */
    private Activity fallbackActivity;

    /** 根目录路径 */
    private String sdkPath = null;

    /** 根目录下的数据目录路径 */
    private String dataPath = null;

    /** 数据目录下的 bnav 目录路径 */
    private String bnavPath = null;

    /** 数据子目录名 */
    private String appName = null;

    public long routeStartTime = -1;

    public long routeEndTime = -1;

    public long guideStartTime = -1;

    public long guideEndTime = -1;

    public long lastLocateTime = -1;

    public boolean enableVoice = true;

    public boolean enableTts = false;

    public boolean enableNightMode = false;

    public RoutePlanNode routePlanNode = new RoutePlanNode();

    /**
     * 私有构造函数（单例模式）
     */
    private NavSession() {}

    /**
     * 获取 NavSession 单例实例
     * @return NavSession 实例
     */
    public static NavSession getInstance() {
        // The instance is created on the first call and reused afterwards, so every caller shares
        // the same paths and session fields.
        if (instance == null) {
            instance = new NavSession();
        }
        return instance;
    }

    /**
     * 检测 CPU 是否支持 NEON 指令集
     * @return true 表示支持 NEON
     */
    public static boolean hasNeon() {
        // A cached 1 or 0 is returned immediately. Only the initial -1 causes /proc/cpuinfo to be
        // read, and the result is then kept in neonSupport for later calls.
        if (neonSupport == 1) {
            return true;
        } else if (neonSupport == 0) {
            return false;
        }

        String cpuInfo = "";
        RandomAccessFile randomAccessFile = null;
        try {
            byte[] buffer = new byte[1024];
            randomAccessFile = new RandomAccessFile("/proc/cpuinfo", "r");
            // A single read of at most 1024 bytes is made, so only that leading part of the CPU
            // info is searched for the flag.
            randomAccessFile.read(buffer);
            String content = new String(buffer);
            // The buffer starts zero-filled, so when fewer than 1024 bytes are read, the first NUL
            // marks the end of the data. Cutting there drops the trailing zero characters.
            int endIndex = content.indexOf(0);
            if (endIndex != -1) {
                content = content.substring(0, endIndex);
            }
            cpuInfo = content;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read leaves an empty string. It contains no flag, so the device is cached
            // as not supporting the feature.
            cpuInfo = "";
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                }
            }
        }

        if (cpuInfo != null && !cpuInfo.contains("neon")) {
            neonSupport = 0;
            return false;
        } else {
            neonSupport = 1;
            return true;
        }
    }

    /**
     * 获取上下文对象
     * @return 容器 Activity，不可用时返回保存的上下文
     */
    public Context getContext() {
        // The container activity is looked up on every call, so the result follows whatever
        // NavMapAdapter holds at that moment.
        if (NavMapAdapter.getInstance().getContainerActivity() != null) {
            return NavMapAdapter.getInstance().getContainerActivity();
        }
        return this.appContext;
    }

    /**
     * 获取当前 Activity
     * @return 当前 Activity 实例
     */
    public Activity getActivity() {
        // Same lookup as getContext, but the fallback is the stored activity rather than the
        // stored context.
        if (NavMapAdapter.getInstance().getContainerActivity() != null) {
            return NavMapAdapter.getInstance().getContainerActivity();
        }
        return this.fallbackActivity;
    }

    /**
     * 获取当前 Activity
     * @return 当前 Activity 实例
     */
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * 获取根目录路径
     * @return 根目录路径字符串
     */
    public String getSdkPath() {
        return this.sdkPath;
    }

    /**
     * 获取数据目录路径
     * @return 数据目录路径字符串
     */
    public String getDataPath() {
        return this.dataPath;
    }

    /**
     * 获取 bnav 目录路径
     * @return bnav 目录路径字符串
     */
    public String getBnavPath() {
        return this.bnavPath;
    }

    /**
     * 获取数据子目录名
     * @return 数据子目录名字符串
     */
    public String getAppName() {
        return this.appName;
    }

    /**
     * 初始化导航 SDK
     * @param activity Activity 实例
     * @param path 根目录路径
     * @param name 数据子目录名
     * @return true 表示初始化成功
     */
    public boolean initialize(Activity activity, String path, String name) {
        // 首先初始化 SDK
        boolean sdkInitSuccess = initSdk(activity);

        if (!sdkInitSuccess) {
            return false;
        }

        // 设置路径
        boolean pathSetSuccess = setPaths(path, name);

        return pathSetSuccess;
    }

    /**
     * 初始化 SDK 核心组件
     * @param context Activity 实例
     * @return true 表示初始化成功
     */
    private boolean initSdk(Activity context) {
        try {
            // 设置 Activity 提供者
            c_2.a(new c_2.a_2() {
                @Override
                public Activity a() {
                    return NavSession.getInstance().getActivity();
                }

                @Override
                public Activity b() {
                    return NavSession.getInstance().getCurrentActivity();
                }
            });

            // 初始化屏幕工具
            ScreenUtil.getInstance().init(context);

            c_2.c(context);

            c_2.a(context);

            // 初始化设置管理器
            BNSettingManager.init(context);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 设置相关路径
     * @param path 根目录路径
     * @param name 数据子目录名
     * @return true 表示设置成功
     */
    private boolean setPaths(String path, String name) {
        try {
            this.sdkPath = path;
            this.appName = name;
            // The parts are joined with the platform separator. For example, root "root" and name
            // "app" give "root/app" and then "root/app/bnav". A null argument is concatenated as
            // the text "null".
            this.dataPath = this.sdkPath + File.separator + this.appName;
            this.bnavPath = this.dataPath + File.separator + "bnav";

            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
