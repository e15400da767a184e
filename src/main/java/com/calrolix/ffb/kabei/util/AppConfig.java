package com.calrolix.ffb.kabei.util;

import android.content.Context;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.TabEntry;
import com.calrolix.ffb.kabei.google.view.frag.GoogleJsIndexFrag;
import com.calrolix.ffb.kabei.view.frag.AlarmInfosFrag;
import com.calrolix.ffb.kabei.view.frag.DevicesListFrag;
import com.calrolix.ffb.kabei.view.frag.IndexFrag;
import com.calrolix.ffb.kabei.view.frag.IndexMallFrag;
import com.calrolix.ffb.kabei.view.frag.IndexMeFrag;
import com.calrolix.ffb.kabei.view.frag.IndexPriFrag;
import com.calrolix.ffb.kabei.view.frag.IndexServiceFrag;
import com.calrolix.ffb.kabei.view.frag.IndexWalletFrag;
import com.calrolix.ffb.kabei.view.frag.SettingsFrag;
import com.calrolix.ffb.kabei.view.frag.StatisticalReportFrag;
import com.calrolix.ffb.kabei.view.frag.TrackFrag;
import com.calrolix.ffb.libbasemap.config.MapConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings: its codes and keys, the server and login type in use, feature switches,
 * and the main menu's tabs for that login type.
 */
public class AppConfig {
    public static final String appCode = "kabei";
    public static final String userToken = "kabei";
    public static final String pushAppKey = "kabei";
    public static final String packageName = "";
    public static final String qqAppId = "";
    public static final String qqAppKey = "";
    public static final String wxAppId = "";
    public static final String wxAppSecret = "";
    public static final String DEFAULT_SERVER_URL = "http://api.tracker.example/";

    /** 服务器地址 */
    public static String serverUrl = DEFAULT_SERVER_URL;
    /** 服务器名称 */
    public static String brandName = "";
    /** 服务器前缀 */
    public static String appName = "";
    /** 登录类型：USER 或 ENTERPRISE，游客为空 */
    public static String edition = "";
    /** 电话、短信、服务的价格 */
    public static String dashValue = "";
    public static String dashLabel = "";
    public static String dashPlaceholder = "";
    public static String channel = "";

    public static boolean debugMode = false;
    public static boolean testMode = false;
    public static boolean logEnabled = false;
    public static boolean mapEnabled = true;
    public static boolean pushEnabled = true;
    public static boolean useMsgTelAlarmNotify = true;

    private static AppConfig instance;
    /**
     * Empty until buildTabs runs. getTabItems hands out this same list, not a copy.
     */
    private static List<TabEntry> tabs = new ArrayList<>();

    /**
     * Synchronized so that two threads cannot create two instances. buildTabs writes the static
     * tabs, not instance state.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static List<TabEntry> getTabItems() {
        return tabs;
    }

    public static void clearTabs() {
        // A fresh list rather than clear(), so a list handed out earlier keeps its entries.
        tabs = new ArrayList<>();
    }

    /**
     * Back to the settings of no server and no login; the tabs are built again.
     */
    public static void resetDefaults() {
        // Only the server, the names and edition go back. dashValue, channel and the switches keep
        // their values.
        serverUrl = DEFAULT_SERVER_URL;
        brandName = "";
        appName = "";
        edition = "";
        clearTabs();
    }

    /**
     * The tabs depend on the map in use, so they are built again after it changes.
     */
    public static void reset() {
        clearTabs();
    }

    /**
     * Enterprise logins get the fleet tabs; users and visitors get the car owner tabs. The home
     * tab follows the map in use.
     */
    public List<TabEntry> buildTabs(Context context) {
        List<TabEntry> list = new ArrayList<>();
        // Calling equals on the literal tolerates a null edition. Anything other than ENTERPRISE,
        // including the empty visitor edition, gets the car owner tabs.
        if ("ENTERPRISE".equals(edition)) {
            // Only the Google map type picks GoogleJsIndexFrag; any other map type gets IndexFrag.
            Class home = MapConfig.GOOGLE_MAP.equals(MapConfig.mapType) ? GoogleJsIndexFrag.class : IndexFrag.class;
            // Ids run 0 to 4 here and 0 to 5 below, matching each tab's position in the list.
            list.add(tab(0, "首页", R.drawable.ic_tab_home, home));
            list.add(tab(1, "报警", R.drawable.ic_tab_alarm, AlarmInfosFrag.class));
            list.add(tab(2, "设备", R.drawable.ic_tab_device, DevicesListFrag.class));
            list.add(tab(3, "统计", R.drawable.ic_tab_report, StatisticalReportFrag.class));
            list.add(tab(4, "设置", R.drawable.ic_tab_setting, SettingsFrag.class));
        } else {
            list.add(tab(0, "首页", R.drawable.ic_tab_home, IndexPriFrag.class));
            list.add(tab(1, "服务", R.drawable.ic_tab_service, IndexServiceFrag.class));
            list.add(tab(2, "轨迹", R.drawable.ic_tab_track, TrackFrag.class));
            list.add(tab(3, "钱包", R.drawable.ic_tab_wallet, IndexWalletFrag.class));
            list.add(tab(4, "我的", R.drawable.ic_tab_me, IndexMeFrag.class));
            list.add(tab(5, "商城", R.drawable.ic_tab_mall, IndexMallFrag.class));
        }
        // The built list also becomes the shared tabs, replacing any earlier list.
        tabs = list;
        return list;
    }

    /**
     * The icon is a selector of its own selected and plain states; given as the inactive icon too,
     * the bar shows its colours instead of tinting it.
     */
    private static TabEntry tab(int id, String title, int icon, Class fragmentClass) {
        return new TabEntry(id, new BottomNavigationItem(icon, title).setInactiveIconResource(icon), fragmentClass);
    }
}
