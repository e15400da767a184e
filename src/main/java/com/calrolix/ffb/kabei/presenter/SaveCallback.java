/*
 * Completes the user info save for SmsAlarmPresenter. Like RefreshCallback, it calls onDone on
 * success and shows the message on failure.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SaveCallback extends NetworkCallback {
    final SmsAlarmPresenter owner;

    SaveCallback(SmsAlarmPresenter smsAlarmPresenter) {
        owner = smsAlarmPresenter;
    }

    @Override
    public void onResponse(Object response) {
        owner.view.onDone();
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
