package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllSaleWare;

/**
 * Stores the fetched ware and places an order only when the user started the request and amount is
 * positive.
 */
class SaleWareCallback extends NetworkCallback
{
    final PaymentPresenter presenter;
    final boolean fromUser;

    SaleWareCallback(PaymentPresenter p, boolean b)
    {
        presenter = p;
        fromUser = b;
    }

    @Override
    public void onSuccess(Object value)
    {
        AllSaleWare ware = (AllSaleWare)value;
        presenter.selectedWare = ware.getData();
        // A null ware is still stored, which clears any earlier selection.
        if (null != presenter.selectedWare && fromUser && presenter.amount > 0)
            presenter.placeOrder(presenter.amount);
    }
    @Override
    public void onFailure(NetworkReasonEnums nt, String str)
    {
        presenter.showMessage(presenter.context45, str);
    }
}
