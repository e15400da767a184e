package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

/**
 * Checks whether the balance covers the sale-ware price and reports the result to the view.
 */
class BalanceCheckCallback extends NetworkCallback
{
    final BalancePresenter presenter;

    BalanceCheckCallback(BalancePresenter p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object data)
    {
        if (data==null)
            return;
        AllEquipmentAccessSaoeWare result = (AllEquipmentAccessSaoeWare)data;

        AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccess = result.getData();

        try
        {
            // true when the balance does not cover the price
            boolean insufficient = true;
            // Balance, Proportion and Price are strings; a parse failure or a null field lands in
            // the catch, and the view is then never told.
            double balanceDouble = Double.parseDouble(presenter.balance.Balance);
            double proportionDouble = Double.parseDouble(presenter.balance.Proportion);
            double priceDouble = Double.parseDouble(equipmentAccess.Price);
            // The price is divided by the proportion before comparing, e.g. balance 5, price 10,
            // proportion 2 gives 10/2 = 5, which is enough. A proportion of 0 gives Infinity, so
            // the balance counts as insufficient.
            if (balanceDouble >= (priceDouble / proportionDouble))
                insufficient = false;
            presenter.view.onEquipmentState(insufficient, equipmentAccess);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        presenter.showMessage(presenter.context, msg);
    }
}
