/*
 * Start, balance, error and completion hooks; onBalance's own type parameter hides the interface's
 * T.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

/**
 * 实时余额查询回调接口(成功,失败,开始)
 */
public interface LoadCallback<T> {
    void onStart();

    <T> void onBalance(T object,AllBalance.Balance balance);

    void onError(T object);

    void onComplete();
}
