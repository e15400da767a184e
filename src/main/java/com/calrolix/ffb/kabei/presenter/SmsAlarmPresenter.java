/*
 * Loads and changes per-user SMS and phone alarm settings. Loading returns the switch state
 * through PushSmsTelAlarmCallback. Saving the mobile and call numbers goes through SaveCallback,
 * and updating the alarm value goes through RefreshCallback; those two only report completion to
 * the view. Every request passes true as its second argument.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.AlarmSwitchCallback;
import com.calrolix.ffb.libhttpserverapi.request.UserInfoApi;
import com.calrolix.ffb.libhttpserverapi.request.UserNotifyAlarmInfoApi;
import com.calrolix.ffb.libhttpserverapi.request.UserNotifyAlarmRequest;

public class SmsAlarmPresenter extends BasePresenter {
    final AlarmSwitchCallback view;
    final Context context;

    public SmsAlarmPresenter(Context context, AlarmSwitchCallback alarmSwitchCallback) {
        this.context = context;
        this.view = alarmSwitchCallback;
    }

    public void loadSmsAlarmSwitch(String userId) {
        UserNotifyAlarmRequest.getUserNotifyAlarmInfo(context, true, userId, new PushSmsTelAlarmCallback(this));
    }

    public void sendSmsCommand(String userId, String mobile, String callNumber) {
        UserInfoApi.setUserInfo(context, true, userId, mobile, callNumber, new SaveCallback(this));
    }

    public void updateSmsAlarm(String userId, String alarm) {
        UserNotifyAlarmInfoApi.setUserNotifyAlarmInfo(context, true, userId, alarm, new RefreshCallback(this));
    }
}
