/*
 * Runs a paid-feature purchase on top of PayDialogHelper. Construction immediately requests the
 * sale-ware list for the current user. The pay-dialog flow calls back into payItem or
 * payItemWithBalance, and payItem submits the purchase through VioFunctionDelayRequest with a
 * SellBatchCallback. A separate entry point queries the purchase state through GetDateRequest.
 * sendDelayedMessage lets callbacks show a text after a delay on the main thread.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.LoadCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.calrolix.ffb.libhttpserverapi.request.GetDateRequest;
import com.calrolix.ffb.libhttpserverapi.request.SaleWareApi;
import com.calrolix.ffb.libhttpserverapi.request.VioFunctionDelayRequest;

public class ExpendPresenter extends PayDialogHelper {
    final Context context;
    final LoadCallback listener;
    /**
     * The handler is bound to the main looper, so the delayed message is handled on the UI thread
     * whichever thread calls sendDelayedMessage.
     */
    Handler handler = new DelayedMessageHandler(this, Looper.getMainLooper());
    /**
     * No code in this class assigns ware; until something else sets it, submitPayment returns
     * without sending anything.
     */
    AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare ware;
    private AllEquipmentAccessSaoeWare.SpecificItem item2;
    private String state;
    AllBalance.Balance balance;

    public ExpendPresenter(Context context, LoadCallback callback) {
        super(context);
        this.context = context;
        this.listener = callback;
        loadUser();
    }

    /**
     * Posts message code 0, carrying the text, to DelayedMessageHandler after 2000 ms. Each call
     * posts its own message, so several quick calls all arrive, each two seconds after its own
     * call.
     */
    final void sendDelayedMessage(String show) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = show;
        handler.sendMessageDelayed(msg, 2000);
    }

    public void queryExpendState(String info) {
        GetDateRequest.fetchDate(this.context, true, "GetExpendState", info,
                new ViolationQueryCallback(this, info));
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    protected <T> void payItemWithBalance(T item, AllBalance.Balance balance) {
        // The cast throws ClassCastException for anything other than a SpecificItem. The item and
        // balance are stored in fields before the listener is told about the too-small balance.
        item2 = (AllEquipmentAccessSaoeWare.SpecificItem) item;
        this.balance = balance;
        this.listener.onBalance(item2, balance);
    }

    @Override
    protected <T> void payItem(T item) {
        item2 = (AllEquipmentAccessSaoeWare.SpecificItem) item;
        submitPayment(item2);
    }

    public void loadUser() {
        User user = LoginRequest.getCurrentUser(context);
        if (user != null && !TextUtils.isEmpty(user.getUserId())) {
            SaleWareApi.getSaleWare(this.context, true,
                    user.getUserId(),
                    "40000",
                    new EquipmentListCallback(this));
        }
    }

    private void submitPayment(AllEquipmentAccessSaoeWare.SpecificItem item) {
        // Both guards return silently. setState must have supplied a non-empty state and ware must
        // be non-null before a payment is sent; otherwise the view gets no callback.
        if (ware == null) return;
        if (TextUtils.isEmpty(state)) return;
        item2 = item;
        // The price goes over as a string. The same item is also handed to SellBatchCallback along
        // with the request.
        VioFunctionDelayRequest.vioFunctionDelay(this.context, true,
                ware.Id,
                item.Price + "", item.Index, state, new SellBatchCallback(this, item));
    }
}
