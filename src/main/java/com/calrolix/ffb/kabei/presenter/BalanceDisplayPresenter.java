package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.BalanceCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

/**
 * Requests the balance as soon as it is built and passes the result straight to the view.
 */
public class BalanceDisplayPresenter extends BalanceLoader
{
    private final Context context;
    private final BalanceCallback view;
    public BalanceDisplayPresenter(Context c, BalanceCallback v)
    {
        context = c;
        view = v;
        loadBalance(context);
    }

    @Override
    void onBalanceLoaded(AllBalance.Balance balance)
    {
        view.onBalance(balance);
    }
}
