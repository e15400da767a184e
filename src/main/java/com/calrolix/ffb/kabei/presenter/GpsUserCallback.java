/*
 * Passes the data of an AllGpsUserByMacId reply to onParams as a string map, or shows the failure
 * text; the map cast is unchecked, so a non-string value fails only when a reader uses it as a
 * String.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllGpsUserByMacId;

import java.util.Map;

class GpsUserCallback extends NetworkCallback {
    final DeviceSimPresenter presenter;

    GpsUserCallback(DeviceSimPresenter deviceSimPresenter) {
        this.presenter = deviceSimPresenter;
    }

    @Override
    public void onResponse(Object obj) {
        Map<String, String> data = (Map) ((AllGpsUserByMacId) obj).getData();
        presenter.callback.onParams(data);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.context, str);
    }
}
