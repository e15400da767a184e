/*
 * Runs a recharge payment: it fetches the sale wares, places an order for the selected ware, then
 * starts WeChat Pay with the payment parameters the server returns. Calls chain through callbacks:
 * SaleWareCallback for the ware query, PlaceOrderCallback into startWxPay, and WxPayCallback for
 * the payment result. placeOrder needs selectedWare set, and a null ware or one with an empty id
 * triggers a ware query instead of an order.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.callback.PlaceholderCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.OrderApi;
import com.calrolix.ffb.libhttpserverapi.request.RechargeSaleWareApi;
import com.calrolix.ffb.libhttpserverapi.entity.AllSaleWare;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.calrolix.ffb.libhttpserverapi.entity.PlaceAnOrder;
import com.calrolix.ffb.wxpay.WeChatPayHelper;

public class PaymentPresenter extends BasePresenter {

    private final PlaceholderCallback accountInfo;
    /**
     * Kept from the latest placeOrder call, even when that call falls back to a ware query.
     */
    double amount = 0;
    final Context context45;
    AllSaleWare.SaleWare selectedWare;

    public PaymentPresenter(Context context, PlaceholderCallback accountInfo) {
        this.context45 = context;
        this.accountInfo = accountInfo;
    }

    public void queryAccount(boolean waiting) {
        User user = LoginRequest.getCurrentUser(context45);
        if (user == null) {
            return;
        }

        // The network loading indicator is always shown. The waiting flag goes only to
        // SaleWareCallback.
        RechargeSaleWareApi.getRechargeSaleWare(context45, true, user.getUserId(), new SaleWareCallback(this, waiting));
    }

    public void placeOrder(double amount) {
        // The amount is saved before the ware check, so it is kept even when the order cannot be
        // placed yet.
        this.amount = amount;
        if (selectedWare == null || TextUtils.isEmpty(selectedWare.getId())) {
            queryAccount(true);
            return;
        }
        User user = LoginRequest.getCurrentUser(context45);
        if (user == null) {
            return;
        }

        PlaceAnOrder placeOrder = new PlaceAnOrder();
        placeOrder.wareId = selectedWare.getId();
        placeOrder.accountId = user.getUserId();
        // amount is sent in hundredths
        placeOrder.count = (int) Math.round(amount * 100);
        placeOrder.payAppId = AppConfig.wxAppId;
        OrderApi.rechargePlaceAnOrder(context45, true, placeOrder, new PlaceOrderCallback(this));
    }

    public void startWxPay(DataAndPlaceOrder placeOrder) {
        DataAndPlaceOrder.Payment payment = placeOrder.payment;

        // With no payment block, the user sees the order-failed text, a comma, then the retry
        // text, and no payment starts.
        if (payment == null) {
            String failed = context45.getString(R.string.com_order_failed);
            String retry = context45.getString(R.string.str_please_try_again);
            failed = String.format(failed + ",%s", retry);
            showMessage(context45, failed);
            return;
        }
        // Every signing field comes from the server's payment block. The app passes only the fixed
        // "Sign=WXPay" value and an empty final argument.
        WeChatPayHelper wxPayment = WeChatPayHelper.create(context45, payment.appid, payment.partnerid, payment.prepayid, payment.noncestr, payment.timestamp, "Sign=WXPay", payment.sign, "", new WxPayCallback(this));
        wxPayment.pay();
    }
}
