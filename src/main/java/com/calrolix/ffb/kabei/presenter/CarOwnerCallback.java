/*
 * Passes the first row of a vehicle-owner reply to the DevicePresenter's view as a string map. A
 * null or empty data list returns with no view call, and a failure shows the error text through
 * the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarOwnerInfo;

import java.util.List;
import java.util.Map;

class CarOwnerCallback extends NetworkCallback {
    final DevicePresenter presenter;

    CarOwnerCallback(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object object) {
        AllCarOwnerInfo info = (AllCarOwnerInfo) object;

        List<Map<String, String>> map = info.getData();
        if (map == null || map.isEmpty()) return;

        // Only the first row is used; any later rows are dropped.
        Map<String, String> param = map.get(0);
        presenter.view.onParams(param);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonType, final String error) {
        presenter.showMessage(presenter.context, error);
    }
}
