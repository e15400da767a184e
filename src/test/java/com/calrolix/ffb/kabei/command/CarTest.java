package com.calrolix.ffb.kabei.command;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.view.frag.IndexPriFrag;
import com.calrolix.ffb.kabei.view.act.CarConditionAct;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car owner's battery check (voltage, its band, the low-voltage alarm switch), fuel saving
 * (the week's trips against same-type cars) from the owner's home, and the fleet's car condition list.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
    private static final String MAC = "860000000000001";
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    /** The car owner's home with the car. */
    private void home() throws Exception {
        new Fleet(host, "USER").device(MAC, "一号车", 1, 0, 100);
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null
                && IndexPriFrag.currentDevice != null));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Taps the home grid's item with the id and opens the screen it asks for. */
    private static Activity open(int id) throws Exception {
        View home = AppConfig.getTabItems().get(0).getFragment().getView();
        DraggableGridViewPager grid = home.findViewById(R.id.draggable_grid_view_pager);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((BaseItemData) grid.getAdapter().getItem(i)).getId() == id) {
                grid.performItemClick(i);
            }
        }
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        return AppHost.start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryVoltageAndItsAlarmSwitch() throws Exception {
        home();
        long now = System.currentTimeMillis();
        host.backend.seed("{\"voltages\":[{\"macid\":\"" + MAC + "\",\"Time\":" + now + ",\"Voltage\":\"11.5\"},"
                + "{\"macid\":\"" + MAC + "\",\"Time\":" + (now - 120 * Fleet.MIN) + ",\"Voltage\":\"12.6\"}]}");
        JsonObject account = host.backend.rows("accounts").get(0);
        account.addProperty("PushAlarmOff", "3,8");
        Activity battery = open(4);
        assertTrue(AppHost.runUntil(() -> text(battery, R.id.tv_current_voltage).equals("11.5V")));
        assertEquals("偏低", text(battery, R.id.tv_voltage_status));
        assertEquals("(更新于" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)) + ")",
                text(battery, R.id.tv_update_time));

        CheckBox alarm = battery.findViewById(R.id.tb_alarm_switch);
        assertFalse(alarm.isChecked());
        alarm.performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("设置成功")));
        assertTrue(alarm.isChecked());
        assertEquals("3", account.get("PushAlarmOff").getAsString());
    }

    /** A reading such as 10.0 V, with "0.0" inside it, is still a reading: a flat battery. */
    @Test
    public void aFlatBatteryShowsItsVoltage() throws Exception {
        home();
        host.backend.seed("{\"voltages\":[{\"macid\":\"" + MAC + "\",\"Time\":" + System.currentTimeMillis() + ",\"Voltage\":\"10.0\"}]}");
        Activity battery = open(4);
        assertTrue(AppHost.runUntil(() -> text(battery, R.id.tv_current_voltage).equals("10.0V")));
        assertEquals("亏电", text(battery, R.id.tv_voltage_status));
    }

    @Test
    public void fuelSavingSumsTheWeekAgainstSameTypeCars() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        host.backend.seed("{\"devices\":[{\"macid\":\"860000000000009\",\"ownerId\":\"8\",\"product_type\":\"GT06\"}],"
                + "\"tripDays\":[{\"macid\":\"" + MAC + "\",\"day\":\"" + day.format(new Date()) + "\",\"Mil\":50,\"Duration\":3600,"
                + "\"Idling\":360,\"Fuel\":4,\"Price\":30,\"Accelerate\":1,\"SlowDown\":2},"
                + "{\"macid\":\"" + MAC + "\",\"day\":\"" + day.format(new Date(now - 3 * Fleet.DAY)) + "\",\"Mil\":50,\"Duration\":3600,"
                + "\"Idling\":0,\"Fuel\":5,\"Price\":32,\"Accelerate\":0,\"SlowDown\":0},"
                + "{\"macid\":\"" + MAC + "\",\"day\":\"" + day.format(new Date(now - 10 * Fleet.DAY)) + "\",\"Mil\":500,\"Fuel\":80},"
                + "{\"macid\":\"860000000000009\",\"day\":\"" + day.format(new Date()) + "\",\"Mil\":100,\"Duration\":7200,\"Fuel\":12}]}");
        home();
        Activity fuel = open(5);
        assertTrue(AppHost.runUntil(() -> text(fuel, R.id.tv_mileage).contains("100.00")));
        assertEquals("7天里程\n100.00公里", text(fuel, R.id.tv_mileage));
        assertTrue(text(fuel, R.id.tv_spend_money).contains("62.00"));
        assertTrue(text(fuel, R.id.tv_cost).contains("0.62"));
        assertTrue(text(fuel, R.id.tv_my_avg_fuel_consumption).contains("9.00"));
        assertTrue(text(fuel, R.id.tv_same_car_type_fuel_consumption).contains("12.00"));
    }

    @Test
    public void theCarConditionListShowsTheDevicesReadings() throws Exception {
        new Fleet(host, "ENTERPRISE").device(MAC, "一号车", 1, 0, 100);
        host.backend.seed("{\"paramConfigs\":[{\"name\":\"GT06\",\"IsOBDDevice\":1}],"
                + "\"carConditions\":[{\"macid\":\"" + MAC + "\",\"Number\":\"1\",\"Key\":\"水温\",\"Value\":\"90℃\"}]}");
        Fleet.mainMenu();
        assertTrue(AppHost.runUntil(() -> AppConfig.getTabItems().get(0).getFragment().getView() != null));
        DraggableGridViewPager grid = AppConfig.getTabItems().get(0).getFragment().getView()
                .findViewById(R.id.draggable_grid_view_pager);
        assertTrue(AppHost.runUntil(() -> Fleet.texts(grid).contains("车况")));
        grid.performItemClick(Fleet.texts(grid).indexOf("车况"));
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(CarConditionAct.class.getName(), next.getComponent().getClassName());
        Activity act = AppHost.start(CarConditionAct.class, next);
        ListView list = act.findViewById(R.id.lv_car_condition);
        assertTrue(AppHost.runUntil(() -> list.getAdapter().getCount() == 1));
        assertTrue(Fleet.texts(list.getAdapter().getView(0, null, list)).containsAll(java.util.Arrays.asList("水温", "90℃")));
    }
}
