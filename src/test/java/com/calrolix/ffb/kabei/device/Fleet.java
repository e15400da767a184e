package com.calrolix.ffb.kabei.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.frag.IndexPriFrag;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

/**
 * The device tests' data: a logged-in account (seeded on the backend with its session key and
 * stored in the app's user DB, as a past login leaves it) and its devices.
 */
public class Fleet {
    /**
     * MIN is one minute in milliseconds, 60,000. DAY is 86,400,000.
     */
    public static final long MIN = 60 * 1000L;
    public static final long DAY = 24 * 60 * MIN;

    public final AppHost host;
    public final String type;

    public Fleet(AppHost host, String type) {
        this.host = host;
        this.type = type;
        // The app's database and these fields outlive a test; each test starts from none.
        AppConfig.clearTabs();
        // This is cleared before anything is seeded, so nothing from an earlier test's account
        // survives into this one.
        TreeGroupPresenter.clearCache();
        IndexPriFrag.currentDevice = null;
        try {
            // Screens of earlier tests, never destroyed, still listen on the old bus.
            Field bus = RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DaoProvider dao = DaoProvider.getInstance(AppHost.app());
        // The stored users and the device, group and parameter tables are emptied before this
        // account is written.
        HttpRequestManager.initUserDb(AppHost.app()).deleteAll();
        dao.getDevices().deleteAll();
        dao.getGroups().deleteAll();
        dao.getParameterConfigs().deleteAll();
        // The backend account matches the stored user: the same login name, password, id 7 and
        // mds. The jkbId is the fuel card's member id.
        host.backend.seed("{\"accounts\":[{\"LoginName\":\"fleet\",\"Password\":\"secret\",\"LoginType\":\""
                + type + "\",\"id\":\"7\",\"Tel\":\"13800000000\",\"Name\":\"车队\",\"mds\":\"mds-7\",\"jkbId\":\"kb-7\"}]}");
        User user = new User();
        user.setUserName("fleet");
        user.setPsw("secret");
        user.setUserId("7");
        user.setMds("mds-7");
        user.setAuto(true);
        user.setLoginType(type);
        // The stored user's service URL and AppConfig.serverUrl both point at this test's backend.
        user.setServiceUrl(host.backend.url());
        HttpRequestManager.initUserDb(AppHost.app()).insert(user);
        // The current device is read from this table, so emptying it leaves none.
        dao.getUserDevices().deleteAll();
        AppConfig.serverUrl = user.getServiceUrl();
        AppConfig.edition = type;
    }

    /**
     * A device of the account that reported minutesAgo minutes ago (null: never) at the given
     * speed, with a service term ending daysLeft days from now (null: no term).
     */
    public Fleet device(String macid, String name, Integer minutesAgo, double speed, Integer daysLeft) {
        return device(macid, name, minutesAgo, speed, daysLeft, "0");
    }

    public Fleet device(String macid, String name, Integer minutesAgo, double speed, Integer daysLeft, String groupId) {
        // Taking now once means gps_time and expire_date share the same base.
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        d.addProperty("macid", macid);
        d.addProperty("ownerId", "7");
        d.addProperty("groupId", groupId);
        d.addProperty("user_name", name);
        // The plate comes from the last five characters of the macid: 860000000000001 gives
        // 粤B00001. A macid shorter than five characters throws.
        d.addProperty("platenumber", "粤B" + macid.substring(macid.length() - 5));
        d.addProperty("product_type", "GT06");
        d.addProperty("lat", 22.54);
        d.addProperty("lng", 114.05);
        // Locale.ROOT keeps the decimal point a dot: a speed of 30 becomes "30.0".
        d.addProperty("speed", String.format(Locale.ROOT, "%.1f", speed));
        if (minutesAgo != null) {
            // The Integer is widened to long, so there is no int overflow: 60 minutes gives
            // 3,600,000 ms.
            d.addProperty("gps_time", String.valueOf(now - minutesAgo * MIN));
        }
        if (daysLeft != null) {
            // 100 days gives 8,640,000,000 ms. That is past the int range, which is fine because
            // the product is a long.
            d.addProperty("expire_date", String.valueOf(now + daysLeft * DAY));
        }
        host.backend.seed("{\"devices\":[" + d + "]}");
        return this;
    }

    /**
     * A position the device reported at time at the given latitude (longitude 114.05), of signal
     * type "0" (GPS), "1" (WiFi) or "16" (LBS).
     */
    public Fleet position(String macid, long time, double lat, String signal) {
        host.backend.seed("{\"positions\":[{\"macid\":\"" + macid + "\",\"lat\":" + lat + ",\"lng\":114.05,\"time\":"
                + time + ",\"speed\":\"40\",\"course\":\"90\",\"msg\":\"\",\"signal\":\"" + signal + "\"}]}");
        return this;
    }

    /** A time today at most 50 minutes ago, so that the track of the minutes after it is today's. */
    public static long earlierToday() {
        // Before 00:50 the result is one second after midnight, so it never falls into yesterday.
        // At 00:20, for example, it gives 00:00:01.
        return Math.max(System.currentTimeMillis() - 50 * MIN,
                LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 1000);
    }

    public static MainMenuAct mainMenu() {
        return AppHost.start(MainMenuAct.class, new Intent());
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog gives null. The tests' waits for a dialog to open or close rely on
        // this.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : views(view, TextView.class)) {
            // Texts are trimmed, and blank ones are dropped.
            String text = ((TextView) v).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** The dialog's button with this label. */
    public static Button button(Dialog dialog, String label) {
        for (View v : views(dialog.getWindow().getDecorView(), Button.class)) {
            if (((Button) v).getText().toString().equals(label)) {
                return (Button) v;
            }
        }
        // The failure message lists the dialog's texts so it shows what was there instead.
        throw new AssertionError("no button " + label + " in " + texts(dialog.getWindow().getDecorView()));
    }

    /** The visible views of the type under the view, in layout order. */
    public static List<View> views(View view, Class<?> type) {
        List<View> list = new ArrayList<>();
        // A hidden view's whole subtree is skipped, even children that are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return list;
        }
        if (type.isInstance(view)) {
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return list;
    }

    /** Five devices in two groups (g2 under g1) of every state the device list tells apart. */
    public Fleet fiveDevices() {
        // g1 hangs under the account's id 7, and g2 hangs under g1.
        host.backend.seed("{\"groups\":[{\"id\":\"g1\",\"name\":\"车队A\",\"parentId\":\"7\",\"ownerId\":\"7\"},"
                + "{\"id\":\"g2\",\"name\":\"车队B\",\"parentId\":\"g1\",\"ownerId\":\"7\"}]}");
        // Alpha moves at 30 in g1, Bravo has been silent for 60 minutes, Charlie is still in g2,
        // Delta has no term, and Echo never reported. The ungrouped devices take group "0".
        return device("860000000000001", "Alpha", 1, 30, 100, "g1")
                .device("860000000000002", "Bravo", 60, 0, 100)
                .device("860000000000003", "Charlie", 10, 0, 100, "g2")
                .device("860000000000004", "Delta", 1, 0, null)
                .device("860000000000005", "Echo", null, 0, 100);
    }

    /** The device names the expandable list holds, group by group. */
    public static List<String> listed(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The adapter reloads on a worker thread, holding its own lock.
        synchronized (adapter) {
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    names.add(((DeviceInfo) adapter.getChild(g, c)).getUser_name());
                }
            }
        }
        return names;
    }

    /** The user taps the listed device with this name. */
    public static void pick(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((DeviceInfo) adapter.getChild(g, c)).getUser_name().equals(name)) {
                    // The group is expanded first, so the child is among the list's rows before
                    // its flat position is taken.
                    list.expandGroup(g);
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, flat, 0);
                    return;
                }
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The device the app holds as the current one. */
    public static DeviceInfo current() {
        // This gives null when no current device is stored. The tests rely on that after
        // unbinding.
        return (DeviceInfo) DaoProvider.getInstance(AppHost.app()).getUserDevices().findOne(new DeviceInfo());
    }
}
