package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

/**
 * 车辆余额回调
 */
public interface BalanceUpdateCallback {

    /**
     * 余额变化
     */
    void onBalanceChanged(AllBalance.Balance balance);
}
