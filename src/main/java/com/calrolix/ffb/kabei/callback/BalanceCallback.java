package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

/**
 * 实时余额查询
 */
public interface BalanceCallback {

    /**
     * 实时余额
     */

    void onBalance(AllBalance.Balance balance);
}
