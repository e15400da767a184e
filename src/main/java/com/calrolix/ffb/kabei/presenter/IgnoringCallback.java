/*
 * Callback that discards both outcomes of the alarm-sign clearing request. Neither success nor
 * failure reaches the view or the user.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class IgnoringCallback extends NetworkCallback {
    final AlarmPresenter2 owner;

    IgnoringCallback(AlarmPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
    }
}
