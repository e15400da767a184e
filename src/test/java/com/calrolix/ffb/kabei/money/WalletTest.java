package com.calrolix.ffb.kabei.money;

import android.widget.EditText;

import com.calrolix.ffb.kabei.AppHost;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.device.Fleet;
import com.calrolix.ffb.kabei.view.act.BillAct;
import com.calrolix.ffb.kabei.view.act.WalletAct;
import com.calrolix.ffb.kabei.view.act.WalletRechargeAct;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet: its balance, its bills and a recharge paid through WeChat, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        new Fleet(host, "ENTERPRISE");
        // Only account 7's bill may appear; account 8's is there to prove it is filtered out.
        host.backend.seed("{\"wallets\":[{\"accountId\":\"7\",\"Balance\":\"12.5\",\"Proportion\":\"1.2\"}],"
                + "\"bills\":[{\"accountId\":\"7\",\"Amount\":\"-3\",\"Content\":\"服务费\",\"Time\":1700000000000},"
                + "{\"accountId\":\"8\",\"Amount\":\"9\",\"Content\":\"别人的\",\"Time\":1700000000000}],"
                + "\"wares\":[{\"Id\":\"r1\",\"Kind\":\"recharge\",\"Name\":\"充值\",\"Price\":\"1\"}]}");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void anEmptyAmountPlacesNoOrder() throws Exception {
        WalletRechargeAct recharge = AppHost.start(WalletRechargeAct.class, null);
        // The amount field is left empty.
        recharge.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("请输入金额"));
        assertTrue(host.backend.rows("orders").isEmpty());
    }

    @Test
    public void balanceBillsAndAnUnpaidRecharge() throws Exception {
        WalletAct wallet = AppHost.start(WalletAct.class, null);
        assertTrue(AppHost.runUntil(() -> AppHost.texts(wallet).toString().contains("12.5")));
        // The seeded proportion of 1.2 is shown as the price of one coin.
        assertTrue(AppHost.texts(wallet).contains("充值1币=1.2元"));

        wallet.getRightButton().performClick();
        BillAct bills = (BillAct) AppHost.startNext();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(bills).contains("服务费")));
        assertFalse(AppHost.texts(bills).contains("别人的"));

        wallet.findViewById(R.id.btn_recharge).performClick();
        WalletRechargeAct recharge = (WalletRechargeAct) AppHost.startNext();
        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        // Settle after typing so the amount is in place before submitting.
        AppHost.settle();
        recharge.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> !host.backend.rows("orders").isEmpty()));
        AppHost.settle();
        List<JsonObject> orders = host.backend.rows("orders");
        // The typed "50" is stored as a floating value, "50.0".
        assertEquals("50.0", orders.get(0).get("amount").getAsString());
        assertEquals("Pending", orders.get(0).get("state").getAsString());
        // The order's prepay data went to WeChat, which answers nothing: the order stays unpaid.
        List<WXAPIFactory.SentRequest> sent = WXAPIFactory.getSentRequests();
        assertEquals(1, sent.size());
        assertEquals("prepay-" + orders.get(0).get("OrderId").getAsString(), sent.get(0).req.prepayId);
        // The unpaid recharge leaves the balance at the seeded 12.5.
        assertEquals("12.5", host.backend.rows("wallets").get(0).get("Balance").getAsString());
    }
}
