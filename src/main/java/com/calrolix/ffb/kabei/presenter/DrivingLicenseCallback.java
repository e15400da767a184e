/*
 * Chains two requests for ViolationPresenter2. The first driving licence in the reply is stored on
 * the presenter, and its VIN starts the next query, forwarding the refreshing flag given at
 * construction.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;

import java.util.List;

class DrivingLicenseCallback extends NetworkCallback {
    final ViolationPresenter2 owner;
    final boolean refreshing;

    DrivingLicenseCallback(ViolationPresenter2 presenter, boolean flag) {
        owner = presenter;
        refreshing = flag;
    }

    @Override
    public void onResponse(Object response) {
        List<AllDrivingLicense.DrivingLicense> data = ((AllDrivingLicense) response).getData();
        // get(0) needs the reply to hold at least one licence; any further entries are ignored.
        owner.drivingLicense = data.get(0);
        owner.queryByVin(refreshing, owner.drivingLicense.getVINNumber());
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
