/*
 * Handles the sell-batch response for ExpendPresenter. A successful result schedules a delayed
 * state query for the returned order id through sendDelayedMessage. A failed result whose error
 * text contains "NotBalance" reports the item and the owner's balance to the listener's onBalance,
 * and any other failed result is dropped without a message. A null result does nothing, and a
 * network failure shows the message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.calrolix.ffb.libhttpserverapi.entity.AllSellBatchExtensionResult;

class SellBatchCallback extends NetworkCallback {
    final ExpendPresenter owner;
    final AllEquipmentAccessSaoeWare.SpecificItem item;

    SellBatchCallback(ExpendPresenter owner, AllEquipmentAccessSaoeWare.SpecificItem item) {
        this.owner = owner;

        this.item = item;
    }

    @Override
    public void onSuccess(Object t) {
        AllSellBatchExtensionResult allResult = (AllSellBatchExtensionResult) t;
        AllSellBatchExtensionResult.SellBatchExtensionResult result = allResult.getData();
        if (result != null) {
            if (result.isSuccess()) {
                String orderNo = result.getOrderId();
                owner.sendDelayedMessage(orderNo);
            } else {
                // Substring match, so any error text containing NotBalance is treated as
                // insufficient balance.
                if (result.getErrMag().contains("NotBalance")) {
                    //余额不足
                    this.owner.listener.onBalance(this.item, owner.balance);
                }
            }
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
