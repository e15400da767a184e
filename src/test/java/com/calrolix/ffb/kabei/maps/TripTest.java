package com.calrolix.ffb.kabei.maps;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.PlayBackAct;
import com.calrolix.ffb.kabei.view.act.TripAct;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Trips, opened from the home grid: today's trips and totals, the fuel price and the cost it
 * gives, the day before, and a trip's route played back.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Seeds one 30-minute trip that starts at begin. Distance and fuel go in as strings. The fixed
     * fields show in a row as "击败了80的车主", "2次" and "3次".
     */
    private void trip(long begin, String km, String fuel) {
        host.backend.seed("{\"trips\":[{\"macid\":\"860000000000001\",\"BeginTime\":" + begin + ",\"EndTime\":"
                + (begin + 30 * Fleet.MIN) + ",\"distance\":\"" + km + "\",\"fuel\":\"" + fuel
                + "\",\"driveTime\":\"1800\",\"maxspeed\":\"80\",\"speed\":\"40\",\"random\":\"80\",\"emergencySpeedupTimes\":\"2\",\"emergencyBrakeTimes\":\"3\"}]}");
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The route list the screen filled last. */
    private static ListView routes(Activity act) {
        ListView shown = null;
        for (View v : Fleet.views(act.getWindow().getDecorView(), ListView.class)) {
            ListAdapter adapter = ((ListView) v).getAdapter();
            shown = adapter != null && adapter.getCount() > 0 ? (ListView) v : shown;
        }
        return shown;
    }

    @Test
    public void todaysTripsFuelCostTheDayBeforeAndARoutePlayedBack() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"ExtData\":{}}]}");
        // Midnight of the local day in epoch milliseconds. Trips are sorted into days on this
        // boundary.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Two trips today, one minute and two hours after midnight: 12.5 + 17.5 = 30.0 Km and 1.0
        // + 2.0 = 3.0 L.
        trip(today + 60_000, "12.5", "1.0");
        trip(today + 2 * 60 * Fleet.MIN, "17.5", "2.0");
        // This trip starts twelve hours before midnight, so it belongs to the day before: 40 Km
        // and 4.0 L.
        trip(today - 12 * 60 * Fleet.MIN, "40", "4.0");
        // These points fall 1 and 2 minutes into the day-before trip, so its playback draws them.
        host.backend.seed("{\"positions\":[{\"macid\":\"860000000000001\",\"lat\":22.5,\"lng\":114.0,\"time\":"
                + (today - 12 * 60 * Fleet.MIN + 60_000) + "},{\"macid\":\"860000000000001\",\"lat\":22.6,\"lng\":114.1,\"time\":"
                + (today - 12 * 60 * Fleet.MIN + 120_000) + "}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(0).getFragment().getView().findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("行程")));
        // If more than one grid item carries this label, the last one is opened.
        grid.performItemClick(Fleet.texts(grid).lastIndexOf("行程"));
        Activity act = AppHost.startNext();
        assertTrue(act instanceof TripAct);
        assertTrue(AppHost.runUntil(() -> text(act, R.id.tv_total_route).equals("30.0Km")));
        assertEquals("3.0L", text(act, R.id.tv_total_use_oil));
        // With no fuel price set, the cost shows "---" rather than a number.
        assertEquals("---", text(act, R.id.tv_total_moneny));
        assertEquals(2, routes(act).getAdapter().getCount());
        assertTrue(Fleet.texts(routes(act).getAdapter().getView(0, null, routes(act)))
                .containsAll(Arrays.asList("击败了80的车主", "2次", "3次")));

        act.findViewById(R.id.iv_set_fuel_price).performClick();
        Dialog dialog = Fleet.dialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("7.5");
        Fleet.button(dialog, "确定").performClick();
        // 3.0 L × 7.5 = 22.50.
        assertTrue(AppHost.runUntil(() -> text(act, R.id.tv_total_moneny).equals("22.50")));
        // The price is saved on the device's backend row, not only on the screen.
        assertEquals("7.5", host.backend.rows("devices").get(0).get("oilPrice").getAsString());

        act.findViewById(R.id.btn_sub_date).performClick();
        assertTrue(AppHost.runUntil(() -> text(act, R.id.tv_total_route).equals("40.0Km")));
        // The price carries over to the day before: 4.0 L × 7.5 = 30.00.
        assertEquals("30.00", text(act, R.id.tv_total_moneny));
        ListView list = routes(act);
        list.getAdapter().getView(0, null, list).findViewById(R.id.history_view).performClick();
        Activity playBack = AppHost.startNext();
        assertTrue(playBack instanceof PlayBackAct);
        BaiduMap map = ((MapView) playBack.findViewById(R.id.mv_playback)).getMap();
        assertTrue(AppHost.runUntil(() -> map.getOverlays().stream().anyMatch(o -> o instanceof Polyline)));
        Polyline line = (Polyline) map.getOverlays().stream().filter(o -> o instanceof Polyline).findFirst().get();
        // The second point of the route is the second seeded position, at 22.6.
        assertEquals(22.6, line.getPoints().get(1).latitude, 1e-9);
    }
}
