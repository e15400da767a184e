/*
 * Result handler for looking up a device's GPS user. On success the returned key-value map goes to
 * the view unchanged. On failure the server's message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllGpsUserByMacId;

import java.util.Map;

class GpsUserCallback2 extends NetworkCallback {
    final DevicePresenter2 owner;

    GpsUserCallback2(DevicePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        AllGpsUserByMacId userByMacId = (AllGpsUserByMacId) result;
        Map<String, String> map = userByMacId.getData();
        // The map is forwarded as returned, with no check for null or empty.
        owner.view.onMap(map);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context47, errorMessage);
    }
}
