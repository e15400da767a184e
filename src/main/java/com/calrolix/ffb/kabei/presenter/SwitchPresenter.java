/*
 * Reads and sets the alarm sound switch. loadSwitchState fetches the current state into
 * SwitchStatusCallback, which updates the FlagCallback model. setSwitchState sends the new value
 * through SetSwitchCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.callback.FlagCallback;
import com.calrolix.ffb.libhttpserverapi.request.AlarmSoundStateRequest;
import com.calrolix.ffb.libhttpserverapi.request.AlarmSoundSwitchRequest;

public class SwitchPresenter extends BasePresenter {

    final Context context;

    final FlagCallback model;

    public SwitchPresenter(Context context, FlagCallback model) {
        this.context = context;
        this.model = model;
    }

    public void loadSwitchState() {
        AlarmSoundStateRequest.getAlarmSoundState(context, true, new SwitchStatusCallback(this));
    }

    public void setSwitchState(boolean isClick) {
        // The flag is inverted into the request type: true sends "0", and false sends "1".
        String type = isClick ? "0" : "1";
        AlarmSoundSwitchRequest.setAlarmSoundSwitch(context, true, type, new SetSwitchCallback(this));
    }
}
