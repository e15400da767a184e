/*
 * Passes the registered-cities list to ViolationPresenter's vehicle view, skipping the call when
 * the list is empty. Failures show the server message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;

import java.util.List;

class RegisterCitiesCallback extends NetworkCallback {
    final ViolationPresenter owner;

    RegisterCitiesCallback(ViolationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        AllRegisterCities allCities = (AllRegisterCities) t;
        List cities = allCities.getData();

        // Requires getData to return a list rather than null.
        if (cities.size() > 0) {
            this.owner.vehicleView.onCities(cities);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
