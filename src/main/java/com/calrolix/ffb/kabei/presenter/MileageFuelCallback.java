/*
 * Passes the first mileage and fuel record from a trip statistics reply to MileageFuelPresenter's
 * view. Failures show the message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllMileageFuelConsumption;

import java.util.List;

class MileageFuelCallback extends NetworkCallback {
    final MileageFuelPresenter owner;

    MileageFuelCallback(MileageFuelPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        List<AllMileageFuelConsumption.MileageFuelConsumption> mileageFuels = ((AllMileageFuelConsumption) response).getData();
        // A null or empty list leaves the view untouched, and any records after the first are
        // ignored.
        if (mileageFuels != null && mileageFuels.size() > 0) {
            owner.view.onMileage(mileageFuels.get(0));
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
