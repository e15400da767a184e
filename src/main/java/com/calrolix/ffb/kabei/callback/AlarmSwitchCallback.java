/*
 * Receives an AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch entry through onSwitch and a separate
 * onDone signal.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllPushSmsTelAlarmSwitch;

/**
 * 设置报警开关回调接口
 */
public interface AlarmSwitchCallback {
    void onSwitch(AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch pushSmsTelAlarmSwitch);

    void onDone();
}
