package com.calrolix.ffb.kabei.maps;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.PlayBackAct;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Track playback, opened from the home grid: today's track from the backend with its ends, stays
 * and LBS points, played to the end at the chosen speed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Markers are told apart by the markerType extra; removed overlays are skipped.
     */
    static List<Marker> markers(BaiduMap map, String type) {
        List<Marker> list = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && !o.isRemoved() && o.getExtraInfo() != null
                    && type.equals(o.getExtraInfo().getString("markerType"))) {
                list.add((Marker) o);
            }
        }
        return list;
    }

    @Test
    public void todaysTrackPlaysWithItsStaysAndLbsPoints() throws Exception {
        // Four type "0" points form the track. The type "16" point becomes the LBS marker, not a
        // track point, and the point two days back falls outside today.
        long start = Fleet.earlierToday();
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100)
                .position("860000000000001", start, 22.50, "0")
                .position("860000000000001", start + 10_000, 22.51, "0")
                .position("860000000000001", start + 9 * Fleet.MIN, 22.52, "0")
                .position("860000000000001", start + 9 * Fleet.MIN + 10_000, 22.53, "0")
                .position("860000000000001", start + 20_000, 22.60, "16")
                .position("860000000000001", start - 2 * Fleet.DAY, 23.0, "0");
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"ExtData\":{}}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(0).getFragment().getView().findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("轨迹")));
        grid.performItemClick(Fleet.texts(grid).indexOf("轨迹"));
        Activity act = AppHost.startNext();
        assertTrue(act instanceof PlayBackAct);
        PlayBackAct playBack = (PlayBackAct) act;
        BaiduMap map = ((MapView) act.findViewById(R.id.mv_playback)).getMap();
        AppHost.settle();

        playBack.getRightButton().performClick();
        Dialog dialog = Fleet.dialog();
        ListView ranges = (ListView) Fleet.views(dialog.getWindow().getDecorView(), ListView.class).get(0);
        // Range item 2 is today.
        assertEquals("今天", ranges.getAdapter().getItem(2));
        ranges.performItemClick(null, 2, 2);
        assertTrue(AppHost.runUntil(() -> act.findViewById(R.id.fl_play_back_ctrl).isShown()));
        Polyline track = null;
        for (Overlay o : map.getOverlays()) {
            // Takes the last Polyline overlay as the track.
            track = o instanceof Polyline ? (Polyline) o : track;
        }
        assertEquals(4, track.getPoints().size());
        assertEquals(22.50, track.getPoints().get(0).latitude, 1e-9);
        // The 9-minute gap between the second and third points gives the one stay, marked at the
        // third point, 22.52.
        assertEquals(1, markers(map, "parking").size());
        assertEquals(22.52, markers(map, "parking").get(0).getPosition().latitude, 1e-9);
        // The LBS marker exists but stays hidden until cb_lbs_wifi_point is ticked.
        assertTrue(AppHost.runUntil(() -> markers(map, "lbsWifi").size() == 1 && !markers(map, "lbsWifi").get(0).isVisible()));
        ((CheckBox) act.findViewById(R.id.cb_lbs_wifi_point)).performClick();
        assertTrue(AppHost.runUntil(() -> markers(map, "lbsWifi").get(0).isVisible()));

        act.findViewById(R.id.rl_speed_ctrl).performClick();
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rb_fast_play).performClick();
        assertEquals("快速", ((TextView) act.findViewById(R.id.tv_speed)).getText().toString());
        CheckBox play = act.findViewById(R.id.cb_play_pause);
        play.performClick();
        // At fast speed, 700 ms of clock moves the bar to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        DiscreteSeekBar bar = act.findViewById(R.id.dsb_play_length);
        assertEquals(3, bar.getProgress());
        play.performClick();
        // While paused the bar does not move, even over 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, bar.getProgress());
        act.findViewById(R.id.tv_replay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Replay runs to the end at 4 and unchecks the play box.
        assertEquals(4, bar.getProgress());
        assertFalse(play.isChecked());
    }
}
