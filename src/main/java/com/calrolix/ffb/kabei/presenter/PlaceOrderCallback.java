/*
 * Result handler for the recharge order. On success the returned order goes straight to WeChat Pay
 * through PaymentPresenter.startWxPay. On failure the server's message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;

class PlaceOrderCallback extends NetworkCallback {
    final PaymentPresenter presenter;

    PlaceOrderCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        DataAndPlaceOrder placeOrder = (DataAndPlaceOrder) result;
        // startWxPay itself deals with a response that has no payment block.
        presenter.startWxPay(placeOrder);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        presenter.showMessage(presenter.context45, errorMessage);
    }
}
