/*
 * Balance loader that starts the request as soon as it is built and forwards the loaded balance
 * record to a BalanceUpdateCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.BalanceUpdateCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

public class BalanceLoaderImpl extends BalanceLoader {

    private final Context context;
    private final BalanceUpdateCallback callback;

    public BalanceLoaderImpl(Context context, BalanceUpdateCallback m) {
        this.context = context;
        callback = m;
        // Runs after callback is assigned, because onBalanceLoaded uses it once the reply arrives.
        loadBalance(context);
    }

    @Override
    void onBalanceLoaded(AllBalance.Balance balance) {
        callback.onBalanceChanged(balance);
    }
}
