package com.calrolix.ffb.kabei.device;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.RedeemAct;
import com.calrolix.ffb.libcomentity.BaseItemData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car owner's other tabs: the car on the service tab, the mall page, the car's OBD values
 * beside its track, the points from its mileage and their redeem page, and unbinding the car from
 * the "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerTabsTest {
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
     * A tab's fragment has a view only after the selection has run, so the test waits for it.
     */
    private static View tab(int position) throws Exception {
        MainMenuAct.selectTab(position);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(position).getFragment().getView() != null));
        return AppConfig.getTabItems().get(position).getFragment().getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The points are read every ten seconds: the app's clock runs ten seconds at a time until they
     * show, so a reply still on its way when the next read is due is waited for too.
     */
    private static boolean pointsShown(View root) throws Exception {
        // At most three ten-second steps of the app's clock, 30 seconds in all, before the test
        // gives up.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            if (AppHost.runUntil(() -> text(root, R.id.tv_integral).equals("12345"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void obdValuesPointsAndUnbinding() throws Exception {
        // The speed of 60 matches the seeded 车速 value of 60km/h.
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 60, 100);
        // A mileage of 12345.6 shows as 12345 points: the fraction is dropped.
        host.backend.rows("devices").get(0).addProperty("mileage", "12345.6");
        // The OBD values carry units, but the track tab shows only the numbers: 60km/h shows as 60
        // and 12.6V as 12.6.
        host.backend.seed("{\"carConditions\":["
                + "{\"macid\":\"860000000000001\",\"Number\":\"P_01\",\"Key\":\"车速\",\"Value\":\"60km/h\"},"
                + "{\"macid\":\"860000000000001\",\"Number\":\"P_02\",\"Key\":\"转速\",\"Value\":\"2100rpm\"},"
                + "{\"macid\":\"860000000000001\",\"Number\":\"P_03\",\"Key\":\"水温\",\"Value\":\"88℃\"},"
                + "{\"macid\":\"860000000000001\",\"Number\":\"P_09\",\"Key\":\"总里程\",\"Value\":\"12345.6km\"},"
                + "{\"macid\":\"860000000000001\",\"Number\":\"P_18\",\"Key\":\"电瓶电压\",\"Value\":\"12.6V\"},"
                + "{\"macid\":\"860000000000001\",\"Number\":\"P_00\",\"Key\":\"时间\",\"Value\":\"2026-12-14 10:00:00\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> Fleet.current() != null));

        assertEquals("一号车", text(tab(1), R.id.tv_plate));
        WebView mall = tab(5).findViewById(R.id.wv_mall);
        assertEquals("file:///android_res/mipmap/im_index_mall_page.jpg", shadowOf(mall).getLastLoadedUrl());
        // The shadow WebView only records the URL, so the bundled image's existence is checked on
        // its own.
        assertTrue(AppHost.app().getResources().getDrawable(R.mipmap.im_index_mall_page) != null);

        View track = tab(2);
        assertTrue(AppHost.runUntil(() -> text(track, R.id.tv_speed).equals("60")));
        assertEquals("2100", text(track, R.id.tv_rpm));
        assertEquals("88", text(track, R.id.tv_coolant_temperature));
        assertEquals("12.6", text(track, R.id.tv_battery_voltage));
        assertEquals("2026-12-14 10:00:00", text(track, R.id.tv_refresh_time));

        View wallet = tab(3);
        assertTrue(pointsShown(wallet));
        wallet.findViewById(R.id.btn_redeem).performClick();
        Activity redeem = AppHost.startNext();
        assertTrue(redeem instanceof RedeemAct);
        assertTrue(AppHost.runUntil(() -> text(redeem.getWindow().getDecorView(), R.id.tv_total_integral).equals("12345")));
        // The redeem page also reads the points on the ten-second cycle, not only when it opens.
        assertTrue(pointsShown(redeem.getWindow().getDecorView()));

        View me = tab(4);
        assertTrue(Fleet.texts(me).containsAll(Arrays.asList("车队", "Va1b2c3d4e5f60718", "解绑设备")));
        ListView items = me.findViewById(R.id.lv_setting_menu);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // The item is matched by its id rather than its position in the menu.
            if (((BaseItemData) items.getAdapter().getItem(i)).getId() == 5) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
            }
        }
        Dialog dialog = Fleet.dialog();
        Fleet.button(dialog, "确定").performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("解除绑定成功")));
        // Unbinding empties the device's ownerId on the backend and leaves the app with no current
        // device.
        assertEquals("", host.backend.rows("devices").get(0).get("ownerId").getAsString());
        assertNull(Fleet.current());
    }
}
