/*
 * WeChat pay callback created by PurchasePresenter.payOrder that keeps the presenter and the order
 * whose payment it was registered for.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.calrolix.ffb.wxpay.WeChatPayHelper;

class WxPayCallback2 implements WeChatPayHelper.PayCallback {
    final PurchasePresenter presenter;
    final DataAndPlaceOrder order;

    WxPayCallback2(PurchasePresenter presenter, DataAndPlaceOrder order) {
        this.presenter = presenter;
        this.order = order;
    }

}
