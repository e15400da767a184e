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
import com.calrolix.ffb.kabei.view.act.RenewalOfServiceChargesAct;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Renewing a device's service: paid from the balance after the login password (pending until the
 * backend settles the order), or, with too little balance, through WeChat, which stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        new Fleet(host, "ENTERPRISE");
        // "For" matches the device's product type set in pickAYear; the single line costs 60.
        host.backend.seed("{\"wares\":[{\"Id\":\"w1\",\"Kind\":\"service\",\"For\":\"GT06\",\"Name\":\"平台服务费\","
                + "\"Lines\":[{\"Index\":\"12\",\"Price\":\"60\",\"Displays\":[\"1年\"]}]}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private RenewalOfServiceChargesAct pickAYear() throws Exception {
        DeviceInfo device = new DeviceInfo();
        device.setUser_name("Alpha");
        device.setSim_id("1064800000001");
        device.setProduct_type("GT06");
        // The device travels only as an extra and is never stored, unlike in the violation tests.
        RenewalOfServiceChargesAct act = AppHost.start(RenewalOfServiceChargesAct.class, new Intent().putExtra("deviceInfo", device));
        ListView lines = act.findViewById(R.id.lv_platform_utilization_fee);
        assertTrue(AppHost.runUntil(() -> lines.getAdapter().getCount() == 1));
        lines.performItemClick(null, 0, 0);
        act.findViewById(R.id.btn_recharge).performClick();
        return act;
    }

    @Test
    public void aYearPaidFromTheBalanceWaitsForTheOrder() throws Exception {
        // No proportion is seeded here; a balance of 100 covers the price of 60.
        host.backend.seed("{\"wallets\":[{\"accountId\":\"7\",\"Balance\":\"100\"}]}");
        pickAYear();
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog pwd = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("wrong");
        // A wrong password only brings a toast, and the same dialog takes the second try.
        pwd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("密码错误")));
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("secret");
        pwd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> host.backend.rows("orders").size() == 1));
        String id = host.backend.rows("orders").get(0).get("OrderId").getAsString();

        // The app polls the order every two seconds; it stays pending until the backend settles it.
        for (int i = 0; i < 3; i++) {
            // Three polls make six seconds, all with the order still pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppHost.settle();
        }
        assertTrue(!ShadowToast.showedToast("延期成功"));
        host.backend.seed("{\"orders\":[{\"OrderId\":\"" + id + "\",\"state\":\"Success\"}]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("延期成功")));
        // Settling the order leaves the seeded balance of 100 as it was.
        assertEquals("100", host.backend.rows("wallets").get(0).get("Balance").getAsString());
    }

    @Test
    public void tooLittleBalanceGoesToWeChatAndStaysUnpaid() throws Exception {
        // A balance of 10 is below the price of 60, so payment goes to WeChat.
        host.backend.seed("{\"wallets\":[{\"accountId\":\"7\",\"Balance\":\"10\"}]}");
        pickAYear();
        assertTrue(AppHost.runUntil(() -> WXAPIFactory.getSentRequests().size() == 1));
        List<JsonObject> orders = host.backend.rows("orders");
        assertEquals(1, orders.size());
        // The prepay id sent is "prepay-" followed by the new order's id.
        assertEquals("prepay-" + orders.get(0).get("OrderId").getAsString(), WXAPIFactory.getSentRequests().get(0).req.prepayId);
        assertEquals("Pending", orders.get(0).get("state").getAsString());
        // The order asks the full price of 60; the balance of 10 is not taken off it.
        assertEquals("60", orders.get(0).get("amount").getAsString());
    }
}
