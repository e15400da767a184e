/*
 * Receives a list of AllCarCondition.CarCondition entries, or a text message through a separate
 * method.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;

/**
 * 获取当前车况接口
 */
public interface CarConditionCallback {
    void onConditions(List<AllCarCondition.CarCondition> carConditions);
    void onMessage(String message);
}
