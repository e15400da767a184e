/*
 * Result handler for placing a purchase order. On success the returned order data goes to
 * PurchasePresenter.payOrder. On failure the server message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;

class OrderCallback extends NetworkCallback {
    final PurchasePresenter owner;

    OrderCallback(PurchasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        DataAndPlaceOrder placeOrder1 = (DataAndPlaceOrder) result;
        owner.payOrder(placeOrder1);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context, errorMessage);
    }
}
