/*
 * Runs the device renewal purchase. setDevice supplies the device, loadRenewWare fetches the
 * renewal ware into renewWare, and queryProductInfo fetches the purchasable items; both loads need
 * a signed-in user and a device set first. The two pay overrides differ: payItemWithBalance starts
 * a WeChat order through submitPurchase, while payItem places a batch sale order. payOrder
 * launches the WeChat payment from an order's payment data.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.EquipmentAccessCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.lib_common_utils.AskDialog;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.calrolix.ffb.libhttpserverapi.request.EquipmentListRequest;
import com.calrolix.ffb.libhttpserverapi.request.GetDateRequest;
import com.calrolix.ffb.libhttpserverapi.request.MacUserRequest;
import com.calrolix.ffb.libhttpserverapi.request.SellBatchRequest;
import com.calrolix.ffb.libhttpserverapi.request.WeChatOrderRequest;
import com.calrolix.ffb.wxpay.WeChatPayHelper;

public class PurchasePresenter extends PayDialogHelper {

    private String simId = "";
    private DeviceInfo device;
    boolean busy = false;
    /**
     * Endpoint name that queryExpendState passes to GetDateRequest.
     */
    String apiName = "GetExpendState";
    /**
     * Bound to the main looper, so messages posted from network callbacks are handled on the UI
     * thread.
     */
    Handler handler = new CommandHandler(this, Looper.getMainLooper());
    final Context context;
    final EquipmentAccessCallback callback;
    /**
     * Shared tip dialog whose OK button uses CloseClickListener; placeOrder reuses it for the wait
     * notice.
     */
    AskDialog dialog2;
    /**
     * Set by RenewWareCallback; until then, payItemWithBalance and placeOrder return without doing
     * anything.
     */
    AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare renewWare;

    public PurchasePresenter(Context context, EquipmentAccessCallback renewTab) {
        super(context);
        this.context = context;
        callback = renewTab;
        dialog2 = new AskDialog(context, context.getString(R.string.str_tip));
        dialog2.setOkButton(context.getString(R.string.str_ok), new CloseClickListener(this, context));
    }

    /**
     * Queues the result with what 0 for delivery 2000 ms later, whereas postResult uses what 1
     * with no delay, so the what code and the timing are the only differences between the two.
     */
    final void postDelayedResult(String result) {
        Message message = new Message();
        message.what = 0;
        message.obj = result;
        handler.sendMessageDelayed(message, 2000);
    }

    final void postResult(String result) {
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
    }

    public void queryExpendState(String orderId) {
        GetDateRequest.fetchDate(context, false, apiName, orderId, new PostponeCallback(this, orderId));
    }

    public void setSimId(String id) {
        simId = id;
    }

    public void loadRenewWare() {
        User user = LoginRequest.getCurrentUser(context);
        if (user == null) {
            return;
        }
        // Both a signed-in user and a device from setDevice are required, and if either is missing
        // the call ends with no request and no message.
        if (device == null) {
            return;
        }
        MacUserRequest.getEquipmentAccess(context, true, "GetSimRenewWareId", user.getUserId(), device.getSim_id(), new RenewWareCallback(this));
    }

    @Override
    protected <T> void payItemWithBalance(T o, AllBalance.Balance balance) {
        AllEquipmentAccessSaoeWare.SpecificItem specificItem = (AllEquipmentAccessSaoeWare.SpecificItem) o;
        // Does nothing unless an item, a device and a loaded renewWare are all present; the WeChat
        // order then uses the device's SIM id.
        if (specificItem != null && device != null && renewWare != null) {
            String sim_id = device.getSim_id();
            submitPurchase(sim_id, renewWare, specificItem);
        }
    }

    @Override
    protected <T> void payItem(T o) {
        AllEquipmentAccessSaoeWare.SpecificItem specificItem = (AllEquipmentAccessSaoeWare.SpecificItem) o;
        placeOrder(specificItem);
    }

    public void setDevice(DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

    public void queryProductInfo() {
        User user = LoginRequest.getCurrentUser(context);
        if (user == null) {
            return;
        }

        if (device == null) {
            return;
        }

        EquipmentListRequest.getEquipmentAccessList(context, true, user.getUserId(), device.getProduct_type(), new EquipmentAccessCallback2(this));
    }

    private void placeOrder(AllEquipmentAccessSaoeWare.SpecificItem specificItem) {
        // Without renewWare, no order is placed and no dialog appears.
        if (renewWare == null) {
            return;
        }
        // The wait notice is shown before the request goes out, and ExtensionCallback receives the
        // chosen item together with the reply.
        dialog2.setContent(context.getString(R.string.shopping_in_the_delay_please_later));
        dialog2.show();
        SellBatchRequest.requestSellBatch(context, true, device.getSim_id(), renewWare.Id,
                specificItem.Price + "",
                specificItem.Index, new ExtensionCallback(this, specificItem));
    }

    /**
     * Price is parsed and rounded to whole cents: "0.29" times 100 gives 28.999999999999996, which
     * Math.round turns into 29 where an int cast would give 28. A Price that is not a number
     * throws NumberFormatException before any request is sent.
     */
    public void submitPurchase(String sim_id, AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccessSaoeWare, AllEquipmentAccessSaoeWare.SpecificItem specificItem) {
        // the order amount is sent in cents
        int fee = (int) Math.round(Double.parseDouble(specificItem.Price) * 100.0);
        WeChatOrderRequest.sendWeChatOrder(context, true, sim_id, equipmentAccessSaoeWare.Id, AppConfig.wxAppId, specificItem.Index, fee + "", new OrderCallback(this));

    }

    public void payOrder(DataAndPlaceOrder dataAndPlaceOrder) {
        DataAndPlaceOrder.Payment data = dataAndPlaceOrder.payment;
        // Without a payment block, no WeChat call is made, and the user sees the order-failed text
        // joined to the try-again text by a comma.
        if (data == null) {
            String format = context.getString(R.string.com_order_failed) + ",%s";
            String msg = String.format(format, context.getString(R.string.str_please_try_again));
            showMessage(context, msg);
            return;
        }
        // Passes the payment fields unchanged to WeChatPayHelper with the fixed package value
        // "Sign=WXPay", and WxPayCallback2 keeps the order for the payment's outcome.
        WeChatPayHelper.create(context, data.appid, data.partnerid, data.prepayid, data.noncestr, data.timestamp, "Sign=WXPay"
                , data.sign, "", new WxPayCallback2(this, dataAndPlaceOrder)).pay();

    }
}
