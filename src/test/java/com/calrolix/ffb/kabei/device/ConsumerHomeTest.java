package com.calrolix.ffb.kabei.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.act.DefenceAct;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;
import com.calrolix.ffb.kabei.view.act.WebpageMoreAct;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car owner's home tab: the weather where the phone is, the turning banner, the bound car's
 * plate, and the fuel card page behind the car's complete data.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerHomeTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // These JVM-wide properties place the phone in 深圳, the city the seeded weather names. They
        // must be set before the app starts and reads them.
        System.setProperty("stub.location.lat", "22.55");
        System.setProperty("stub.location.lng", "114.06");
        System.setProperty("stub.location.city", "深圳");
    }

    @After
    public void tearDown() {
        host.stop();
        // System properties outlive the test. Clearing them keeps this phone position out of later
        // tests.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.location.city");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherBannerAndTheFuelCardBehindTheCarsData() throws Exception {
        // The device reported one minute ago at speed 0, with 100 days of term left. Its plate is
        // 粤B plus the last five digits of the macid: 粤B00001.
        new Fleet(host, "USER").device("860000000000001", "一号车", 1, 0, 100);
        host.backend.seed("{\"weather\":[{\"city\":\"深圳\",\"wendu\":\"26\",\"forecast\":[{\"date\":\"14日星期一\","
                + "\"high\":\"高温 28℃\",\"low\":\"低温 20℃\",\"fengxiang\":\"东南风\",\"fengli\":\"<![CDATA[3级]]>\",\"type\":\"晴\"}]}]}");
        // Logged in on the login screen: the login reply carries the fuel card's member id.
        assertTrue(AppHost.logIn(AppHost.start(LoginPriAct.class, null), "fleet", "secret") instanceof MainMenuAct);
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        assertTrue(AppHost.runUntil(() -> text(home, R.id.tv_weather_description).equals("晴")));
        assertEquals("深圳", text(home, R.id.tv_addr));
        // The label takes the low and the high from the forecast: 低温 20℃ and 高温 28℃ give 温度20-28℃.
        assertEquals("温度20-28℃", text(home, R.id.tv_temperature_low));
        assertEquals("风向:东南风", text(home, R.id.tv_humidity));
        assertTrue(AppHost.runUntil(() -> text(home, R.id.btn_login_binding).equals("粤B00001")));

        ViewPager banner = home.findViewById(R.id.viewPager_main);
        // The banner's indicator holds four children.
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.indicator)).getChildCount());
        int shown = banner.getCurrentItem();
        // Three seconds of the main looper's clock must move the banner on by exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown + 1, banner.getCurrentItem());

        // The fuel card asks for the car's missing data in a dialog before its page opens.
        home.findViewById(R.id.i_fuel_card).performClick();
        assertTrue(AppHost.runUntil(() -> Fleet.dialog() != null));
        Dialog dialog = Fleet.dialog();
        assertEquals("一号车", ((EditText) dialog.findViewById(R.id.et_fullname)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_vin_no)).setText("LSVAM4187C2184847");
        ((EditText) dialog.findViewById(R.id.et_engine_number)).setText("E123456");
        Fleet.button(dialog, "确定").performClick();
        assertTrue(AppHost.runUntil(() -> !dialog.isShowing()));
        // Confirming writes the VIN and engine number into the backend's vehicle row.
        JsonObject vehicle = host.backend.rows("vehicles").get(0);
        assertEquals("LSVAM4187C2184847", vehicle.get("VINNumber").getAsString());
        assertEquals("E123456", vehicle.get("EngineNumber").getAsString());
        Intent page = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WebpageMoreAct.class.getName(), page.getComponent().getClassName());
        // The member id kb-7 is the jkbId that Fleet seeds on the account, which reaches the app
        // through the login reply.
        assertEquals("http://oil.card.example/?memberid=kb-7", page.getStringExtra("websiteUrl"));

        // The grid's item 2 opens the car's fences.
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        // The item is found by its id rather than its position, so a change in the grid's order
        // doesn't break the test.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((BaseItemData) grid.getAdapter().getItem(i)).getId() == 2) {
                grid.performItemClick(i);
            }
        }
        // Started activities are taken in order. The fuel card page was already taken, so the next
        // one is the fence screen.
        assertEquals(DefenceAct.class.getName(),
                shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
