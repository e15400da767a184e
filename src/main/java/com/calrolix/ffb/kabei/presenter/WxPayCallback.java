/*
 * Pay-result listener that PaymentPresenter.startWxPay passes to WeChatPayHelper, holding a
 * reference to that presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.wxpay.WeChatPayHelper;

class WxPayCallback implements WeChatPayHelper.PayCallback {
    final PaymentPresenter owner;

    WxPayCallback(PaymentPresenter owner) {
        this.owner = owner;
    }
}
