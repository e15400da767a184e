package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.wxpay.WxPayClient;

/**
 * Pay listener holding its payment presenter.
 */
class WxPayCallback implements WxPayClient.PayListener {
    final PaymentPresenter owner;

    WxPayCallback(PaymentPresenter owner) {
        this.owner = owner;
    }
}
