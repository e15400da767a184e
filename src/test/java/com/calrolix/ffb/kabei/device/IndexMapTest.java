package com.calrolix.ffb.kabei.device;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.baidu.mapapi.model.LatLng;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The fleet home map: the current device's position and address, refreshed on request, its
 * layers and the distance to the phone, and the relay command behind the login password.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexMapTest {
    private AppHost host;
    private View home;
    private BaiduMap map;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        // The parameter config is keyed by GT06, the product_type Fleet gives every device. The
        // place names the device's seeded point.
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"ExtData\":{\"isBreak\":\"1\",\"isFire\":\"1\"}}],"
                + "\"places\":[{\"lat\":22.54,\"lng\":114.05,\"name\":\"深南大道\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        home = AppConfig.getTabItems().get(0).getFragment().getView();
        // setUp waits only for the view. Each test waits for its own content.
        map = ((TextureMapView) home.findViewById(R.id.mv_track)).getMap();
    }

    @After
    public void tearDown() {
        host.stop();
        // These clear the phone position that the distance test sets.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    private Marker marker() {
        for (Overlay o : map.getOverlays()) {
            // Markers already removed are skipped, so the position read is the one on the map.
            if (o instanceof Marker && !o.isRemoved()) {
                return (Marker) o;
            }
        }
        return null;
    }

    @Test
    public void theDevicePositionRefreshesAndTheRelayCommandNeedsThePassword() throws Exception {
        assertTrue(AppHost.runUntil(() -> Fleet.texts(home).contains("深南大道")));
        // The marker sits exactly on the backend's coordinates, with no shift.
        assertEquals(22.54, marker().getPosition().latitude, 1e-9);
        // The name 一号车 is filed under its pinyin's first letter.
        assertEquals("Y", Fleet.current().getSortLetters());

        JsonObject device = host.backend.rows("devices").get(0);
        // The backend's device moves, but only the refresh makes the app read it again.
        device.addProperty("lat", 22.6);
        device.addProperty("lng", 114.1);
        home.findViewById(R.id.iv_refresh).performClick();
        // No place is seeded for the new point, so the address line shows the coordinates to five
        // decimals.
        assertTrue(AppHost.runUntil(() -> Fleet.texts(home).contains("22.60000,114.10000")));
        assertEquals(22.6, marker().getPosition().latitude, 1e-9);

        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        List<String> labels = Fleet.texts(grid);
        // The item is found by its label, so a change in the grid's order doesn't break the test.
        grid.performItemClick(labels.indexOf("断油电"));
        Dialog dialog = Fleet.dialog();
        EditText password = dialog.findViewById(R.id.et_name);
        password.setText("wrong");
        Fleet.button(dialog, "确定").performClick();
        // Settling first lets any request from the wrong password arrive before the empty check.
        AppHost.settle();
        assertTrue(host.backend.rows("commands").isEmpty());
        // The dialog stays open after a wrong password, so the same field is filled again.
        password.setText("secret");
        Fleet.button(dialog, "确定").performClick();
        assertTrue(AppHost.runUntil(() -> !host.backend.rows("commands").isEmpty()));
        JsonObject command = host.backend.rows("commands").get(0);
        assertEquals("860000000000001", command.get("macid").getAsString());
        assertEquals("OPENRELAYNEW", command.get("cmd").getAsString());
    }

    @Test
    public void layersAndTheDistanceToThePhone() throws Exception {
        assertTrue(AppHost.runUntil(() -> marker() != null));
        ((CheckBox) home.findViewById(R.id.cb_satellite)).performClick();
        ((CheckBox) home.findViewById(R.id.cb_road_condition)).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertTrue(map.isTrafficEnabled());

        // These must be set before the checkbox click, which is when the phone's position is read.
        System.setProperty("stub.location.lat", "22.55");
        System.setProperty("stub.location.lng", "114.06");
        ((CheckBox) home.findViewById(R.id.cb_distance_between_people_and_cars)).performClick();
        assertTrue(AppHost.runUntil(() -> Fleet.texts(home).stream().anyMatch(t -> t.startsWith("距离:"))));
        Polyline line = null;
        // The last polyline on the map is taken as the line to the phone.
        for (Overlay o : map.getOverlays()) {
            line = o instanceof Polyline ? (Polyline) o : line;
        }
        // From the phone (in the map's coordinates) to the device.
        LatLng phone = line.getPoints().get(0);
        // The phone's end is converted into the map's coordinates, so it is only near 22.55. The
        // device's end is exact.
        assertEquals(22.55, phone.latitude, 0.01);
        assertEquals(new LatLng(22.54, 114.05).toString(), line.getPoints().get(1).toString());
        // The label shows this distance in km to two decimals, worked out from the same two
        // points.
        double km = MapConfig.getDistance(phone.latitude, phone.longitude, 22.54, 114.05) / 1000;
        assertTrue(Fleet.texts(home).contains(String.format(Locale.ROOT, "距离:%.2fkm", km)));
    }
}
