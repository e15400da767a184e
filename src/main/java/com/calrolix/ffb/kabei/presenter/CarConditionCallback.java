/*
 * Receives the car-condition response for CountdownPresenter. On success it unwraps the
 * AllCarCondition payload and hands its data list to the owner's model, and on failure it shows
 * the server message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;

class CarConditionCallback extends NetworkCallback {
    final CountdownPresenter owner;

    CarConditionCallback(CountdownPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        // The response object must be an AllCarCondition, or this cast throws ClassCastException.
        AllCarCondition allCarCondition = (AllCarCondition) t;
        List data = allCarCondition.getData();
        owner.model.onConditions(data);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
