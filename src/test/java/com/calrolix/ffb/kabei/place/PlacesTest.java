package com.calrolix.ffb.kabei.place;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.calrolix.ffb.kabei.view.act.AddOilStationAct;
import com.calrolix.ffb.kabei.view.act.HighwayEntranceAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libbaidumap.BNDemoGuideActivity;
import com.calrolix.ffb.libbaidumap.PanoDemoMainAct;
import com.calrolix.ffb.kabei.view.act.StationOrParkMapAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Places near the car: the search around it, the places on the map, and the route from the car
 * to the chosen place.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // PoiSearch.places is static and shared by all tests, so it is cleared before and after
        // each one to leave exactly these two places.
        PoiSearch.places.clear();
        PoiSearch.places.add(place("p1", "福田停车场", 22.55, 114.06));
        PoiSearch.places.add(place("p2", "会展停车场", 22.53, 114.07));
    }

    @After
    public void tearDown() {
        host.stop();
        PoiSearch.places.clear();
    }

    static PoiInfo place(String uid, String name, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.uid = uid;
        p.name = name;
        // The address is derived from the name, e.g. "福田停车场路1号".
        p.address = name + "路1号";
        p.location = new LatLng(lat, lng);
        return p;
    }

    static BaiduMap map(android.app.Activity act) {
        return ((MapView) act.findViewById(R.id.mapview_station_park)).getMap();
    }

    @Test
    public void theServiceTabFindsParkingNearTheCarAndPlansTheRoute() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 0, 100);
        // A phone with its storage mounted; storage and location were granted at the app's start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(AppHost.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION");
        Fleet.mainMenu();
        // Tab 1's fragment and its view come later, so the test waits for both.
        MainMenuAct.selectTab(1);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(1).getFragment() != null
                && AppConfig.getTabItems().get(1).getFragment().getView() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(1).getFragment().getView()
                .findViewById(R.id.draggable_grid_view_pager);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Item id 4 is the parking entry; its position in the grid is not fixed, so every item
            // is checked.
            if (((BaseItemData) grid.getAdapter().getItem(i)).getId() == 4) {
                grid.performItemClick(i);
            }
        }
        // The intent is taken from the queue and started by hand, so later startNext calls do not
        // see it.
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(StationOrParkMapAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("停车场", intent.getStringExtra("stationOrpark"));
        StationOrParkMapAct act = AppHost.start(StationOrParkMapAct.class, intent);
        AppHost.settle();
        // Before a choice the map names the first place found.
        assertEquals("福田停车场", ((TextView) act.findViewById(R.id.tv_map_name)).getText().toString());
        // Two places plus the chosen one's marker.
        assertEquals(3, map(act).getOverlays().size());

        act.findViewById(R.id.tv_map_navigate).performClick();
        AppHost.settle();
        BNDemoGuideActivity guide = (BNDemoGuideActivity) AppHost.startNext();
        // The guide offers the map apps for the planned end point.
        guide.findViewById(R.id.cb_nav_choose).performClick();
        PopupWindow chooser = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        chooser.getContentView().findViewById(R.id.btn_bd_map).performClick();
        Intent baidu = shadowOf(AppHost.app()).getNextStartedActivity();
        // The Baidu Maps choice is an intent with a baidumap navigation URI carrying the end
        // point.
        assertTrue(baidu.getData().toString().startsWith("baidumap://map/navi?location="));
        assertTrue(!chooser.isShowing());
    }

    /**
     * Nothing in the app opens the station list; it is started as its map screen expects, with
     * the search keyword extra.
     */
    @Test
    public void theStationListOpensTheMapAndThePanoramaShowsThePlace() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 0, 100);
        // The main menu stores the account's car as the current one.
        Fleet.mainMenu();
        // The screens below read the current car, so the main menu must have set it first.
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        Intent list = new Intent().putExtra("stationOrpark", "停车场");
        AddOilStationAct stations = AppHost.start(AddOilStationAct.class, list);
        AppHost.settle();
        ListView rows = stations.findViewById(R.id.oil_station_listView);
        // One row for each of the two seeded places.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(stations).contains("会展停车场"));

        // A row picks that place and opens it on the map.
        shadowOf(rows).performItemClick(1);
        // Row 1 is the second place, 会展停车场.
        Intent map = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(StationOrParkMapAct.class.getName(), map.getComponent().getClassName());
        StationOrParkMapAct one = AppHost.start(StationOrParkMapAct.class, map);
        // A map opened from a row marks the place as the selected one.
        assertEquals("已选中的停车场", ((TextView) one.findViewById(R.id.tv_sel_place_tip)).getText().toString());

        // The title's map button shows all the places found.
        stations.getRightButton().performClick();
        StationOrParkMapAct all = (StationOrParkMapAct) AppHost.startNext();
        assertEquals("福田停车场", ((TextView) all.findViewById(R.id.tv_map_name)).getText().toString());

        // The panorama of the car's place (HighwayEntranceAct and the home maps open it so).
        PanoDemoMainAct.start(all, 22.54, 114.05);
        // The panorama view is found by type because the test has no id to reach it by.
        PanoDemoMainAct pano = (PanoDemoMainAct) AppHost.startNext();
        PanoramaView view = (PanoramaView) Fleet.views(pano.getWindow().getDecorView(), PanoramaView.class).get(0);
        // Coordinates compared with a 1e-9 tolerance; they pass through unchanged.
        assertEquals(22.54, view.getPanoramaLatitude(), 1e-9);
        assertEquals(114.05, view.getPanoramaLongitude(), 1e-9);
    }

    /**
     * Nothing in the app opens the highway-exit screen; it is started with the extras it reads and
     * lists the places found around the one chosen near the car.
     */
    @Test
    public void theHighwayExitScreenListsThePlacesNearTheCar() throws Exception {
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 0, 100);
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        Intent intent = new Intent().putExtra("title", AppHost.app().getString(R.string.com_device_stop))
                .putExtra("stationOrpark", "停车场");
        HighwayEntranceAct act = AppHost.start(HighwayEntranceAct.class, intent);
        AppHost.settle();
        ListView rows = act.findViewById(R.id.oil_station_listView);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(act).contains("会展停车场"));

        // A tapped row is the selected place: its name shows and the selected marker joins the
        // place's own marker there.
        rows.performItemClick(null, 1, 1);
        // Position 1 is 会展停车场, the second seeded place.
        assertEquals("会展停车场", ((TextView) act.findViewById(R.id.tv_map_name)).getText().toString());
        int atPlace = 0;
        for (Overlay o : map(act).getOverlays()) {
            // Exact double comparison holds because the marker keeps the same literals given to
            // place(); removed markers are not counted.
            if (o instanceof Marker && !o.isRemoved() && ((Marker) o).getPosition().latitude == 22.53
                    && ((Marker) o).getPosition().longitude == 114.07) {
                atPlace++;
            }
        }
        // Two markers at the place: its own and the selected one.
        assertEquals(2, atPlace);
    }
}
