/*
 * Delivers the SMS and phone alarm switch settings from a notify-info reply to SmsAlarmPresenter's
 * view by unwrapping the single data object. Failure shows the message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllPushSmsTelAlarmSwitch;

class PushSmsTelAlarmCallback extends NetworkCallback {
    final SmsAlarmPresenter owner;

    PushSmsTelAlarmCallback(SmsAlarmPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        AllPushSmsTelAlarmSwitch alarmSwitch = (AllPushSmsTelAlarmSwitch) response;
        // The data object goes to onSwitch exactly as returned, with no null check here.
        AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch data = alarmSwitch.getData();
        owner.view.onSwitch(data);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
