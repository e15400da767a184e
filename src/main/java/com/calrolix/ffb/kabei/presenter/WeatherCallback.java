/*
 * Result handler for the weather query sent by DevicePresenter2.queryCommand. On success the
 * weather goes to the view. On failure the view's onInit is called and no message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class WeatherCallback extends NetworkCallback {
    final DevicePresenter2 owner;

    WeatherCallback(DevicePresenter2 owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(Object result) {
        Weather weather = (Weather) result;
        owner.view.onWeather(weather);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.view.onInit();
    }
}
