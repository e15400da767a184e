/*
 * Single-method interface receiving a list of AllCarCondition.CarCondition entries, with no
 * message hook.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;

public interface CarConditionListCallback {
    public void onConditions(List<AllCarCondition.CarCondition> carConditions);
}
