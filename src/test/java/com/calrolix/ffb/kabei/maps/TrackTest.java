package com.calrolix.ffb.kabei.maps;

import android.app.Activity;
import android.widget.CheckBox;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.TrackAct;
import com.calrolix.ffb.libbaidumap.PanoDemoMainAct;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Live tracking, opened from the service tab: the device on the map, moving as it reports, its
 * layers, the panorama and the line to the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    /**
     * Each test gets a new host, so no backend rows or screens carry over from another test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
        // The stubbed phone location is read from these JVM-wide properties, so leaving them set
        // would move the phone in later tests.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    /**
     * Returns the last marker still on the map, or null when there is none. Markers removed as the
     * device moves are skipped.
     */
    static Marker marker(BaiduMap map) {
        Marker last = null;
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && !o.isRemoved()) {
                last = (Marker) o;
            }
        }
        return last;
    }

    @Test
    public void theDeviceMovesOnTheMapWithLayersPanoramaAndDistance() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 30, 100);
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        MainMenuAct.selectTab(1);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(1).getFragment().getView() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(1).getFragment().getView().findViewById(R.id.draggable_grid_view_pager);
        grid.performItemClick(0);
        Activity track = AppHost.startNext();
        assertTrue(track instanceof TrackAct);
        BaiduMap map = ((TextureMapView) track.findViewById(R.id.mv_track)).getMap();
        assertTrue(AppHost.runUntil(() -> marker(map) != null && AppHost.texts(track).contains("一号车")));
        // The device seeded by the fleet starts at latitude 22.54.
        assertEquals(22.54, marker(map).getPosition().latitude, 1e-9);

        // Changing the backend row is what makes the next fetch report the device at its new
        // place. The refresh button asks for it again.
        JsonObject device = host.backend.rows("devices").get(0);
        device.addProperty("lat", 22.6);
        device.addProperty("lng", 114.1);
        track.findViewById(R.id.iv_refresh).performClick();
        assertTrue(AppHost.runUntil(() -> marker(map).getPosition().latitude == 22.6));

        ((CheckBox) track.findViewById(R.id.cb_satellite)).performClick();
        ((CheckBox) track.findViewById(R.id.cb_road_condition)).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertTrue(map.isTrafficEnabled());

        track.findViewById(R.id.iv_open_panorama).performClick();
        Activity pano = AppHost.startNext();
        assertTrue(pano instanceof PanoDemoMainAct);
        assertEquals(22.6, pano.getIntent().getDoubleExtra("lat", 0), 1e-9);

        // The stub location must be in place before the distance box is ticked, because that is
        // when the line to the phone is drawn.
        System.setProperty("stub.location.lat", "22.55");
        System.setProperty("stub.location.lng", "114.06");
        ((CheckBox) track.findViewById(R.id.cb_distance_between_people_and_cars)).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(track).stream().anyMatch(t -> t.startsWith("距离:"))));
        // The line checked is the last polyline still on the map.
        Polyline line = null;
        for (Overlay o : map.getOverlays()) {
            line = o instanceof Polyline && !o.isRemoved() ? (Polyline) o : line;
        }
        // The line's second point is the car, at the position from the refresh.
        assertEquals(22.6, line.getPoints().get(1).latitude, 1e-9);
        ((CheckBox) track.findViewById(R.id.cb_distance_between_people_and_cars)).performClick();
        // Unticking removes the line that was drawn, not a copy of it.
        assertTrue(line.isRemoved());
    }
}
