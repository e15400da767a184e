package com.calrolix.ffb.kabei.alarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.AlarmInfosAct;
import com.calrolix.ffb.kabei.view.act.AlarmLocAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The alarm list: the listed kinds of the user's alarms, newest first; delete; the alarm on the map. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds one alarm row as JSON. Position, speed and the empty note are fixed, and every alarm
     * starts unvisited ("0").
     */
    static String alarm(String id, String macid, int classify, String ptime) {
        return "{\"Id\":\"" + id + "\",\"Macid\":\"" + macid + "\",\"Classify\":" + classify + ",\"Ptime\":\"" + ptime
                + "\",\"Lat\":22.5,\"Lon\":114.1,\"Speed\":\"40\",\"Notea\":\"\",\"Visited\":\"0\"}";
    }

    /**
     * Keeps only rows that have an alarm-type view, which skips header and footer rows, and joins
     * each row's texts with spaces.
     */
    private static List<String> shown(SwipeMenuListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.tv_alarm_type) != null) {
                rows.add(String.join(" ", Fleet.texts(row)));
            }
        }
        return rows;
    }

    @Test
    public void listsAlarmsDeletesAndShowsOnMap() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "Alpha", 1, 30, 100)
                .device("860000000000002", "Bravo", 1, 0, 100);
        // a4's device is not in the fleet, and a3 has classify 1. Neither appears, so only a2 and
        // a1 are listed, newest first.
        host.backend.seed("{\"alarms\":[" + alarm("a1", "860000000000001", 3, "2026-01-02 08:00:00") + ","
                + alarm("a2", "860000000000002", 5, "2026-01-03 09:00:00") + ","
                + alarm("a3", "860000000000001", 1, "2026-01-04 10:00:00") + ","
                + alarm("a4", "860000000000009", 38, "2026-01-05 10:00:00") + "]}");
        AlarmInfosAct act = AppHost.start(AlarmInfosAct.class, new Intent());
        SwipeMenuListView list = act.findViewById(R.id.smlv_alarm_list);
        assertTrue(AppHost.runUntil(() -> shown(list).size() == 2));
        assertEquals("Bravo 2026-01-03 09:00:00 断电报警", shown(list).get(0));
        assertEquals("Alpha 2026-01-02 08:00:00 脱落报警", shown(list).get(1));
        // Opening the list marks alarms visited; the first backend row, a1, now has Visited "1".
        assertEquals("1", host.backend.rows("alarms").get(0).get("Visited").getAsString());

        // Swipe-menu item 0 on row 0 deletes the top alarm, a2, once the yes button confirms.
        list.clickMenuItem(0, 0);
        Fleet.button(Fleet.dialog(), act.getString(R.string.str_yes)).performClick();
        assertTrue(AppHost.runUntil(() -> shown(list).size() == 1));
        assertFalse(host.backend.rows("alarms").toString().contains("\"a2\""));

        // Adapter positions include header views, so the first data row is at
        // getHeaderViewsCount().
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        Activity map = AppHost.startNext();
        assertEquals(AlarmLocAct.class, map.getClass());
        AppHost.settle();
        assertTrue(AppHost.texts(map).toString(), AppHost.texts(map).toString().contains("Alpha"));
    }

    @Test
    public void fleetAlarmTabPagesTwentyAtATime() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "Alpha", 1, 30, 100);
        StringBuilder alarms = new StringBuilder();
        // 22 alarms, one per minute from 08:00 to 08:21, which is two more than a page of 20.
        for (int i = 0; i < 22; i++) {
            alarms.append(i == 0 ? "" : ",").append(alarm("p" + i, "860000000000001", 38, String.format("2026-01-02 08:%02d:00", i)));
        }
        host.backend.seed("{\"alarms\":[" + alarms + "]}");
        Fleet.mainMenu();
        MainMenuAct.selectTab(1);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(1).getFragment().getView() != null));
        View tab = AppConfig.getTabItems().get(1).getFragment().getView();
        SwipeMenuListView list = tab.findViewById(R.id.smlv_alarm_list);
        TextView footer = tab.findViewById(R.id.listview_foot_more);
        // The first page shows 20 rows, newest (08:21) first, with the load-more footer.
        assertTrue(AppHost.runUntil(() -> shown(list).size() == 20));
        assertEquals("Alpha 2026-01-02 08:21:00 围栏报警", shown(list).get(0));
        assertEquals(AppHost.app().getString(R.string.load_more), footer.getText().toString());

        // The user scrolls to the footer.
        list.setSelection(list.getCount() - 1);
        AppHost.settle();
        // The list's scroll listener is read from the AbsListView field by reflection and sent
        // SCROLL_STATE_IDLE, which loads the next page here. This breaks if the framework renames
        // the field.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds the remaining two rows, the oldest (08:00) goes last, and the
        // footer switches to the full text.
        assertTrue(AppHost.runUntil(() -> shown(list).size() == 22));
        assertEquals("Alpha 2026-01-02 08:00:00 围栏报警", shown(list).get(21));
        assertEquals(AppHost.app().getString(R.string.load_full), footer.getText().toString());
    }
}
