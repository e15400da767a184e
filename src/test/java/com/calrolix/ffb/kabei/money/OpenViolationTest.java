package com.calrolix.ffb.kabei.money;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.OpenViolationQuiryAct;
import com.calrolix.ffb.kabei.view.act.ViolationAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening the violation service for a filed car, paid from the balance; too little balance pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class OpenViolationTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        new Fleet(host, "ENTERPRISE");
        DeviceInfo device = new DeviceInfo();
        device.setUser_name("Alpha");
        device.setSim_id("1064800000001");
        DaoProvider.getInstance(AppHost.app()).getUserDevices().insert(device);
        // The car file belongs to customer 7, the account whose wallet each test seeds, and the
        // one ware line costs 30 for a year.
        host.backend.seed("{\"vehicleFiles\":[{\"custid\":\"7\",\"PlateNumber\":\"粤B12345\",\"EngineNumber\":\"E100\",\"VINNumber\":\"V200\",\"City\":\"GD_SZ\"}],"
                + "\"wares\":[{\"Id\":\"40000\",\"Kind\":\"violation\",\"Name\":\"违章查询\","
                + "\"Lines\":[{\"Index\":\"12\",\"Price\":\"30\",\"Displays\":[\"1年\"]}]}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private OpenViolationQuiryAct payAYear() throws Exception {
        // With "1" the car is already filed, so the open button leads to the paying screen; with
        // "0" it leads to filing a car instead.
        ViolationAct violation = AppHost.start(ViolationAct.class, new Intent().putExtra("isBindedArchives", "1"));
        violation.findViewById(R.id.btn_open_violation_service).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null));
        OpenViolationQuiryAct open = (OpenViolationQuiryAct) AppHost.startNext();
        ListView lines = open.findViewById(R.id.lv_platform_utilization_fee);
        assertTrue(AppHost.runUntil(() -> lines.getAdapter().getCount() == 1));
        // A line must be picked before the pay button, or there is nothing to pay for.
        lines.performItemClick(null, 0, 0);
        open.findViewById(R.id.btn_recharge).performClick();
        return open;
    }

    @Test
    public void theServiceOpensOnceTheOrderIsSettled() throws Exception {
        host.backend.seed("{\"wallets\":[{\"accountId\":\"7\",\"Balance\":\"100\",\"Proportion\":\"1\"}]}");
        OpenViolationQuiryAct open = payAYear();
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog pwd = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("secret");
        pwd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> host.backend.rows("orders").size() == 1));
        JsonObject order = host.backend.rows("orders").get(0);
        // The order names the car by its filed VIN, not by its plate.
        assertEquals("V200", order.get("vin").getAsString());

        // One poll passes while the order is still pending, and the screen must stay open through
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.settle();
        assertFalse(open.isFinishing());
        host.backend.seed("{\"orders\":[{\"OrderId\":\"" + order.get("OrderId").getAsString() + "\",\"state\":\"Success\"}]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppHost.runUntil(open::isFinishing));
        assertTrue(ShadowToast.showedToast("违章查询开通成功"));
        // Settling the order leaves the seeded balance of 100 as it was.
        assertEquals("100", host.backend.rows("wallets").get(0).get("Balance").getAsString());
    }

    @Test
    public void tooLittleBalanceOrdersNothing() throws Exception {
        // With proportion 2 the price of 30 costs 15 coins, and a balance of 10 is below that.
        host.backend.seed("{\"wallets\":[{\"accountId\":\"7\",\"Balance\":\"10\",\"Proportion\":\"2\"}]}");
        OpenViolationQuiryAct open = payAYear();
        // The price is shown in coins (price / proportion) to recharge first; no order is placed.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(open).contains("¥15.00")));
        AppHost.settle();
        assertTrue(host.backend.rows("orders").isEmpty());
    }
}
