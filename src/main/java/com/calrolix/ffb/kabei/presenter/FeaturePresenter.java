/*
 * Fetches a device's voltage list and the push-alarm switch state, and sends changes to a switch
 * setting. Each request gets a callback that holds this presenter, and through it the context and
 * the model. The constructor starts both fetches right away, so their replies can arrive in either
 * order.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.request.PushAlarmRequest;
import com.calrolix.ffb.libhttpserverapi.request.SwitchgearRemindEditRequest;
import com.calrolix.ffb.libhttpserverapi.request.VoltageListRequest;

public class FeaturePresenter extends BasePresenter {
    final Context context;
    /**
     * Written in full because the unqualified VoltageCallback in this package, used as the request
     * callback, has the same simple name.
     */
    final com.calrolix.ffb.kabei.callback.VoltageCallback model;

    public FeaturePresenter(Context context, com.calrolix.ffb.kabei.callback.VoltageCallback model) {
        this.context = context;
        this.model = model;
        loadDeviceInfo();
        loadFeatureState();
    }

    public void loadFeatureState() {
        PushAlarmRequest.requestPushAlarmSwitch(context, false, new UserInfoCallback(this));
    }

    public void loadDeviceInfo() {
        DaoProvider daoProvider = DaoProvider.getInstance(context);
        DeviceInfo where = new DeviceInfo();
        // An empty template matches the first stored user device.
        DeviceInfo deviceInfo = daoProvider.getUserDevices().findOne(where);
        if (deviceInfo == null) {
            // Without a stored device, no voltage request is sent.
            return;
        }

        VoltageListRequest.getVoltageList(context, true, deviceInfo.getSim_id(), new VoltageCallback(this));
    }

    public void setFeature(boolean enabled) {
        // The requested state is also passed to SetFeatureCallback, so the reply handler knows
        // which value was asked for.
        SwitchgearRemindEditRequest.setSwitchgearRemind(context, true, "8", enabled, new SetFeatureCallback(this, enabled));
    }
}
