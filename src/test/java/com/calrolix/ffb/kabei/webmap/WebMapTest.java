package com.calrolix.ffb.kabei.webmap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.calrolix.ffb.jsbridge.BridgeWebView;
import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.google.view.act.GoogleJsAddDefenceAct;
import com.calrolix.ffb.kabei.google.view.act.GoogleJsAlarmLocAct;
import com.calrolix.ffb.kabei.google.view.act.GoogleJsPlayBackAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.kabei.google.view.frag.GoogleJsIndexFrag;
import com.calrolix.ffb.kabei.view.act.DefenceAct;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libbasemap.config.MapConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web map screens, chosen when the saved map type is Google: the page they load and the
 * bridge messages between them and the page. A WebView runs no script here, so the page's side
 * is played by the test: it finishes loading and calls the app's handlers as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebMapTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        MapConfig.saveMapType(AppHost.app(), MapConfig.GOOGLE_MAP);
    }

    @After
    public void tearDown() {
        MapConfig.saveMapType(AppHost.app(), MapConfig.defaultMapType);
        host.stop();
    }

    /** The page finished loading: the bridge script goes in and queued messages go out. */
    static void pageLoaded(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    /** The page calls the app's handler with a {moduleName, data} message. */
    static void pageCalls(WebView web, String handler, String message) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridge");
        Method call = bridge.getClass().getDeclaredMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, handler, message, "");
    }

    static String lastScript(WebView web) {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void theGoogleHomeTabShowsTheCarOnThePageAndSendsItsLayers() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment() instanceof GoogleJsIndexFrag
                && AppConfig.getTabItems().get(0).getFragment().getView() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        BridgeWebView web = (BridgeWebView) Fleet.views(home, BridgeWebView.class).get(0);
        assertEquals("file:///android_asset/map/mapv3.html?zoomControl=false", shadowOf(web).getLastLoadedUrl());

        pageLoaded(web);
        assertTrue(AppHost.runUntil(() -> lastScript(web) != null && lastScript(web).contains("\\\"moduleName\\\":\\\"DeviceLoc\\\"")
                && lastScript(web).contains("22.54")));

        ((CheckBox) home.findViewById(R.id.cb_satellite)).performClick();
        assertTrue(lastScript(web), lastScript(web).contains("\\\"moduleName\\\":\\\"Satellite\\\""));
        assertTrue(lastScript(web).contains("javascriptHandler"));
    }

    @Test
    public void aNewFenceStartsAtTheCarAndFollowsThePage() throws Exception {
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100);
        host.backend.seed("{\"places\":[{\"lat\":22.56,\"lng\":114.08,\"name\":\"会展中心\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));
        DefenceAct list = AppHost.start(DefenceAct.class, new Intent());
        list.getRightButton().performClick();
        Activity fence = AppHost.startNext();
        assertTrue(fence instanceof GoogleJsAddDefenceAct);
        BridgeWebView web = fence.findViewById(R.id.bwv_defence_setting);
        assertEquals("file:///android_asset/map/mapv3.html", shadowOf(web).getLastLoadedUrl());

        pageLoaded(web);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        AppHost.settle();
        String sent = lastScript(web);
        assertTrue(sent, sent.contains("\\\"moduleName\\\":\\\"DeviceFenceLoc\\\"") && sent.contains("22.54")
                && sent.contains("\\\"radius\\\":\\\"200\\\""));

        // The user moves the fence on the page; the screen shows the new centre's address.
        pageCalls(web, "mobileTerminalCallback", "{\"moduleName\":\"FenceLatLng\",\"data\":[{\"lat\":22.56,\"lng\":114.08}]}");
        assertTrue(AppHost.runUntil(() -> ((TextView) fence.findViewById(R.id.tv_addr)).getText().toString().equals("位置:会展中心")));
    }

    /** Opens the alarm-place screen for the device; its map page loads and finishes. */
    private static GoogleJsAlarmLocAct showAlarmPlace(DeviceInfo device) throws Exception {
        GoogleJsAlarmLocAct act = AppHost.start(GoogleJsAlarmLocAct.class, new Intent().putExtra("deviceInfo", device));
        BridgeWebView web = act.findViewById(R.id.bwv_alarm_loc);
        assertEquals("file:///android_asset/map/mapv3.html", shadowOf(web).getLastLoadedUrl());
        pageLoaded(web);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        return act;
    }

    /** The alarm list (another job) opens this screen with the alarm's device and place. */
    @Test
    public void theAlarmPlaceGoesToThePageWithItsAddress() throws Exception {
        new Fleet(host, "ENTERPRISE");
        host.backend.seed("{\"places\":[{\"lat\":22.56,\"lng\":114.08,\"name\":\"会展中心\"}]}");
        DeviceInfo device = new DeviceInfo();
        device.setSim_id("860000000000001");
        device.setUser_name("一号车");
        device.setLat(22.56);
        device.setLng(114.08);
        GoogleJsAlarmLocAct act = showAlarmPlace(device);
        String sent = lastScript(act.findViewById(R.id.bwv_alarm_loc));
        assertTrue(sent, sent.contains("\\\"moduleName\\\":\\\"AlarmLoc\\\"") && sent.contains("22.56"));
        assertTrue(AppHost.runUntil(() -> AppHost.texts(act).toString().contains("会展中心")));
    }

    /** A device that has sent no number fields yet, while its type's config shows the fuel number. */
    @Test
    public void aDeviceWithoutNumberFieldsStillGoesToThePage() throws Exception {
        new Fleet(host, "ENTERPRISE");
        UserTypeConfig.ShowParameterConfig config = new UserTypeConfig.ShowParameterConfig();
        config.name = "GT06";
        config.oilNumber = 1;
        DaoProvider.getInstance(AppHost.app()).getParameterConfigs().insert(config);
        DeviceInfo device = new DeviceInfo();
        device.setSim_id("860000000000001");
        device.setProduct_type("GT06");
        device.setLat(22.56);
        device.setLng(114.08);
        GoogleJsAlarmLocAct act = showAlarmPlace(device);
        assertTrue(lastScript(act.findViewById(R.id.bwv_alarm_loc)).contains("\\\"moduleName\\\":\\\"AlarmLoc\\\""));
    }

    @Test
    public void theGoogleHomeGridOpensTheWebPlaybackWhichAsksForTheTimeOnceThePageIsUp() throws Exception {
        long start = Fleet.earlierToday();
        new Fleet(host, "ENTERPRISE").device("860000000000001", "一号车", 1, 30, 100)
                .position("860000000000001", start, 22.50, "0")
                .position("860000000000001", start + 10_000, 22.60, "16")
                .position("860000000000001", start + 20_000, 22.70, "1");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment() instanceof GoogleJsIndexFrag
                && AppConfig.getTabItems().get(0).getFragment().getView() != null && Fleet.current() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(0).getFragment().getView()
                .findViewById(R.id.draggable_grid_view_pager);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((BaseItemData) grid.getAdapter().getItem(i)).getId() == 6) {
                grid.performItemClick(i);
            }
        }
        Activity playback = AppHost.startNext();
        assertTrue(playback instanceof GoogleJsPlayBackAct);
        assertTrue(AppHost.texts(playback).contains("停留点"));
        BridgeWebView web = Fleet.views(playback.getWindow().getDecorView(), BridgeWebView.class).size() > 0
                ? (BridgeWebView) Fleet.views(playback.getWindow().getDecorView(), BridgeWebView.class).get(0) : null;
        assertEquals("file:///android_asset/map/mapv3.html?lat=22.54&lng=114.05&mapType=GOOGLE", shadowOf(web).getLastLoadedUrl());
        pageLoaded(web);
        pageCalls(web, "mobileTerminalCallback", "{\"moduleName\":\"OnMapLoadedCallback\",\"data\":[]}");
        AppHost.settle();
        assertTrue(Fleet.dialog() != null && Fleet.texts(Fleet.dialog().getWindow().getDecorView())
                .contains(playback.getString(R.string.guiji_qingxuanzeshijian)));

        // Today's playback: the LBS (16) and WiFi (1) points go to the page as its two marker lists.
        ListView ranges = (ListView) Fleet.views(Fleet.dialog().getWindow().getDecorView(), ListView.class).get(0);
        ranges.performItemClick(null, 2, 2);
        assertTrue(AppHost.runUntil(() -> lastScript(web) != null && lastScript(web).contains("AddMarkers")));
        String sent = lastScript(web);
        int lbs = sent.indexOf("lbses"), wifi = sent.indexOf("wifis");
        assertTrue(sent, lbs > 0 && sent.indexOf(":22.6,") > lbs && wifi > sent.indexOf(":22.6,") && sent.indexOf(":22.7,") > wifi);
    }
}
