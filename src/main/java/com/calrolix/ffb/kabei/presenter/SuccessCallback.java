/*
 * Finishes a step started from BindDeviceCallback by reaching through that callback's presenter.
 * Success calls the presenter view's onSuccess, and failure shows the message with the presenter's
 * context.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SuccessCallback extends NetworkCallback {
    final BindDeviceCallback owner;

    SuccessCallback(BindDeviceCallback callback) {
        owner = callback;
    }

    @Override
    public void onResponse(Object response) {
        owner.presenter.view.onSuccess();
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.presenter.showMessage(owner.presenter.context, message);
    }
}
