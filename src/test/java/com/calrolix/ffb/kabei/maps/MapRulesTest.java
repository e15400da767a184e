package com.calrolix.ffb.kabei.maps;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.AddDefenceAct;
import com.calrolix.ffb.kabei.view.act.PlayBackAct;
import com.calrolix.ffb.kabei.view.act.TripAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The map screens' rules: a playback range without points, the trip day that cannot pass today
 * and the fuel price that must be given, and the fence name that must be given.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // The only position lies three days back, so today's range has no points.
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"ExtData\":{}}],\"positions\":[{\"macid\":\"860000000000001\","
                + "\"lat\":22.5,\"lng\":114.0,\"time\":" + (System.currentTimeMillis() - 3 * Fleet.DAY) + "}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aRangeWithoutPointsSaysSoAndShowsNoControls() throws Exception {
        PlayBackAct act = AppHost.start(PlayBackAct.class, new Intent());
        AppHost.settle();
        act.getRightButton().performClick();
        ListView ranges = (ListView) Fleet.views(Fleet.dialog().getWindow().getDecorView(), ListView.class).get(0);
        // Range item 2 is today.
        ranges.performItemClick(null, 2, 2);
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("暂无数据")));
        // With no points the playback controls stay hidden.
        assertFalse(act.findViewById(R.id.fl_play_back_ctrl).isShown());
    }

    @Test
    public void tripsStopAtTodayAndTheFuelPriceMustBeGiven() throws Exception {
        TripAct act = AppHost.start(TripAct.class, new Intent().putExtra("title", "行程"));
        TextView day = act.findViewById(R.id.tv_time_route);
        String today = day.getText().toString();
        // "---" is the total shown for a day without trips.
        assertTrue(AppHost.runUntil(() -> ((TextView) act.findViewById(R.id.tv_total_route)).getText().toString().equals("---")));
        // The next-day button does nothing on today; the day cannot pass today.
        act.findViewById(R.id.btn_add_date).performClick();
        assertEquals(today, day.getText().toString());

        act.findViewById(R.id.iv_set_fuel_price).performClick();
        Dialog dialog = Fleet.dialog();
        // Confirming with no price shows a toast, keeps the dialog open and writes no oilPrice to
        // the device.
        Fleet.button(dialog, "确定").performClick();
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("请输入油价"));
        assertTrue(dialog.isShowing());
        assertFalse(host.backend.rows("devices").get(0).has("oilPrice"));
    }

    @Test
    public void aFenceNeedsAName() throws Exception {
        AddDefenceAct act = AppHost.start(AddDefenceAct.class, new Intent());
        act.findViewById(R.id.tv_click_edit_defence_name).performClick();
        Dialog dialog = Fleet.dialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("");
        Fleet.button(dialog, "确定").performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("请输入围栏名称")));
        assertTrue(dialog.isShowing());
        assertEquals("一号车", ((TextView) act.findViewById(R.id.tv_defence_name)).getText().toString());
    }
}
