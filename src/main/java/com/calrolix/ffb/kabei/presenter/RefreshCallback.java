/*
 * Completes an alarm setting update for SmsAlarmPresenter. Success calls the view's onDone without
 * passing any reply data, and failure shows the message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class RefreshCallback extends NetworkCallback {
    final SmsAlarmPresenter owner;

    RefreshCallback(SmsAlarmPresenter smsAlarmPresenter) {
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
