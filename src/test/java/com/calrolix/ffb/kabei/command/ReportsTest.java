package com.calrolix.ffb.kabei.command;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calrolix.ffb.achartengine.GraphicalView;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reports tab's screens: the day's mileage chart, the offline and stopped devices, and the
 * latest alarms of a kind over one or three days.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        long now = System.currentTimeMillis();
        new Fleet(host, "ENTERPRISE").device("860000000000001", "Alpha", 1, 30, 100)
                .device("860000000000002", "Bravo", 60, 0, 100)
                .device("860000000000003", "Charlie", 10, 0, 100);
        // Bravo stopped two hours before now, which the stay report shows as 02小时00分.
        host.backend.rows("devices").get(1).addProperty("stop_time", String.valueOf(now - 120 * Fleet.MIN));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Today Alpha drove 1012.345 - 1000 = 12.345 km, charted as 12.35. Bravo's 50 km were
        // yesterday, so only Alpha appears in today's chart.
        host.backend.seed("{\"mileageDays\":[{\"macid\":\"860000000000001\",\"day\":\"" + day.format(new Date()) + "\",\"MinMil\":1000,\"MaxMil\":1012.345},"
                + "{\"macid\":\"860000000000002\",\"day\":\"" + day.format(new Date(now - Fleet.DAY)) + "\",\"MinMil\":100,\"MaxMil\":150}],"
                + "\"alarms\":[{\"Id\":\"1\",\"Macid\":\"860000000000001\",\"Classify\":\"5\",\"Ptime\":\"" + at.format(new Date(now - 120 * Fleet.MIN)) + "\",\"Lat\":\"22.54\",\"Lon\":\"114.05\"},"
                + "{\"Id\":\"2\",\"Macid\":\"860000000000001\",\"Classify\":\"38\",\"Ptime\":\"" + at.format(new Date(now - 60 * Fleet.MIN)) + "\",\"Lat\":\"22.54\",\"Lon\":\"114.05\"},"
                + "{\"Id\":\"3\",\"Macid\":\"860000000000002\",\"Classify\":\"5\",\"Ptime\":\"" + at.format(new Date(now - 2 * Fleet.DAY)) + "\",\"Lat\":\"22.54\",\"Lon\":\"114.05\"}]}");
        Fleet.mainMenu();
        // Waits until the main menu has a current device, so that the tabs opened below have data
        // to show.
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Taps the reports tab's row with the id and opens the screen it asks for. */
    private static Activity open(int id) throws Exception {
        // Tab 3 is the reports tab whose list is read below.
        MainMenuAct.selectTab(3);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(3).getFragment().getView() != null));
        ListView list = AppConfig.getTabItems().get(3).getFragment().getView().findViewById(R.id.lv_statistical_report);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            BaseItemData item = (BaseItemData) list.getAdapter().getItem(i);
            // Rows without an item are skipped so that a null never gets cast and read.
            if (item != null && item.getId() == id) {
                // The row is clicked with no view; only the position and the item id are passed
                // on.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        return AppHost.start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The texts of each row of the screen's list. */
    private static List<List<String>> rows(Activity act, int id) {
        // The refreshable view's adapter is read, the same one the screen fills.
        ListView list = ((PullToRefreshListView) act.findViewById(id)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows with a null item are left out, so only the records are counted.
            if (adapter.getItem(i) != null) {
                rows.add(Fleet.texts(adapter.getView(i, null, list)));
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Double> chart(Activity act) throws Exception {
        // The chart's values are private to GraphicalView and read by name; renaming that field
        // breaks this.
        Field values = GraphicalView.class.getDeclaredField("values");
        values.setAccessible(true);
        return (Map<String, Double>) values.get(act.findViewById(R.id.gv_mileages));
    }

    @Test
    public void eachReportShowsTheFleetsRecords() throws Exception {
        Activity mileage = open(0);
        assertTrue(AppHost.runUntil(() -> !chart(mileage).isEmpty()));
        // Exactly one bar: Alpha's 12.345 km rounded to two places.
        assertEquals(Collections.singletonMap("Alpha", 12.35), chart(mileage));

        Activity offline = open(1);
        assertTrue(AppHost.runUntil(() -> !rows(offline, R.id.ptplv_offline_statistics).isEmpty()));
        List<List<String>> rows = rows(offline, R.id.ptplv_offline_statistics);
        assertEquals(1, rows.size());
        // Bravo alone is listed offline, with 01小时00分.
        assertTrue(rows.get(0).containsAll(Arrays.asList("Bravo", "01小时00分")));

        Activity stay = open(2);
        assertTrue(AppHost.runUntil(() -> !rows(stay, R.id.ptplv_stay_for_a_time).isEmpty()));
        rows = rows(stay, R.id.ptplv_stay_for_a_time);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).containsAll(Arrays.asList("Bravo", "02小时00分")));
    }

    @Test
    public void theLatestAlarmsAreOfTheRowsKindAndTheChosenDays() throws Exception {
        Activity alarms = open(3);
        assertTrue(AppHost.texts(alarms).containsAll(Arrays.asList("1天", "3天")));
        assertTrue(AppHost.runUntil(() -> rows(alarms, R.id.ptplv_the_latest_alarm_msg).size() == 1));
        assertTrue(rows(alarms, R.id.ptplv_the_latest_alarm_msg).get(0).contains("Alpha"));

        // Choosing the other range brings in Bravo's alarm from two days ago as the second row.
        alarms.findViewById(R.id.rb_other).performClick();
        assertTrue(AppHost.runUntil(() -> rows(alarms, R.id.ptplv_the_latest_alarm_msg).size() == 2));
        assertTrue(rows(alarms, R.id.ptplv_the_latest_alarm_msg).get(1).contains("Bravo"));

        // Pulled down, the list reloads the checked three days.
        host.backend.seed("{\"alarms\":[{\"Id\":\"4\",\"Macid\":\"860000000000003\",\"Classify\":\"5\",\"Ptime\":\""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\",\"Lat\":\"22.54\",\"Lon\":\"114.05\"}]}");
        View list = alarms.findViewById(R.id.ptplv_the_latest_alarm_msg);
        // A finger put down near the top and dragged in 50 px steps down to y 1000, then lifted.
        // The pull has to be long enough to trigger the list's refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 5, 0));
        for (int y = 50; y <= 1000; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 50, 1000, 0));
        assertTrue(AppHost.runUntil(() -> rows(alarms, R.id.ptplv_the_latest_alarm_msg).size() == 3));
    }
}
