/*
 * Network callback for the latest car-condition query. On success it hands the returned list to
 * the device presenter's view. On failure it shows the server's message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;

class CarConditionCallback3 extends NetworkCallback {
    final DevicePresenter2 owner;

    CarConditionCallback3(DevicePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        AllCarCondition carCondition = (AllCarCondition) result;
        List<AllCarCondition.CarCondition> conditions = carCondition.getData();
        // The list is forwarded exactly as returned, with no check for null or empty.
        owner.view.onConditions(conditions);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context47, errorMessage);
    }
}
