package com.calrolix.ffb.kabei.command;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vehicle check from the home menu: a live check runs through the systems; the history shows at once. */
@RunWith(RobolectricTestRunner.class)
public class DetectionTest {
    private static final String MAC = "860000000000001";
    private AppHost host;
    private Activity check;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    /** Opens the check from the home menu for a car in the state given (status "1": engine on). */
    private void open(String status, String speed) throws Exception {
        new Fleet(host, "ENTERPRISE").device(MAC, "一号车", 1, 0, 100);
        host.backend.rows("devices").get(0).addProperty("status", status);
        host.backend.rows("devices").get(0).addProperty("speed", speed);
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"IsOBDDevice\":1}],"
                + "\"obdSystems\":[{\"sysId\":\"1\",\"obdTitle\":\"发动机\"},{\"sysId\":\"2\",\"obdTitle\":\"变速箱\"}],"
                + "\"obdCodes\":[{\"macid\":\"" + MAC + "\",\"sysId\":\"1\",\"obdcode\":\"P0300\",\"obdcodestr\":\"P0300\",\"obddescription\":\"随机失火\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("车辆检测")));
        grid.performItemClick(Fleet.texts(grid).indexOf("车辆检测"));
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        check = AppHost.start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        // The screen reads the car's state first.
        Field testing = check.getClass().getDeclaredField("isTesting");
        testing.setAccessible(true);
        assertTrue(AppHost.runUntil(() -> testing.getBoolean(check)));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private String info() {
        return ((TextView) check.findViewById(R.id.tv_testing_infor)).getText().toString();
    }

    /** Each system's row after the check, then the fault codes of the first. */
    private void assertResults() {
        ExpandableListView list = check.findViewById(R.id.expandListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertTrue(Fleet.texts(adapter.getGroupView(0, false, null, list)).containsAll(Arrays.asList("OBD", "(1)")));
        assertTrue(Fleet.texts(adapter.getGroupView(1, false, null, list)).contains("无OBD"));
        assertEquals(1, adapter.getChildrenCount(0));
        assertTrue(Fleet.texts(adapter.getChildView(0, 0, true, null, list)).containsAll(Arrays.asList("P0300", "随机失火")));
    }

    @Test
    public void aLiveCheckRunsThroughTheSystemsToTheScore() throws Exception {
        open("0", "0.0");
        check.findViewById(R.id.img_detection).performClick();
        assertTrue(Clock.runFor(10, () -> info().startsWith("正在检测") || info().contains("发动机")));
        assertTrue(Clock.runFor(30, () -> info().contains("健康指数")));
        assertEquals("健康指数90分", info().trim());
        assertEquals("100%", ((TextView) check.findViewById(R.id.tv_progress)).getText().toString());
        assertResults();
    }

    /** A device that has sent no status yet is read as switched off. */
    @Test
    public void aCarWithoutAStatusCanBeChecked() throws Exception {
        open("", "0.0");
    }

    @Test
    public void theHistoryShowsTheLastResultAtOnce() throws Exception {
        // A running car offers the history.
        open("1", "30.0");
        assertTrue(AppHost.runUntil(() -> check.findViewById(R.id.tv_history_test).getVisibility() == View.VISIBLE));
        check.findViewById(R.id.tv_history_test).performClick();
        assertTrue(AppHost.runUntil(() -> info().contains("健康指数")));
        assertEquals("健康指数90分", info().trim());
        assertResults();
    }
}
