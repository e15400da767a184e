/*
 * Handles the reply to a device setting change. On success it shows a confirmation, stores a field
 * 0 value as the user_name of the row with this device's sim id, and then reports the field and
 * value through onParam. On failure it only shows the error.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import java.util.HashMap;

class DeviceSettingCallback extends NetworkCallback {
    final DeviceSimPresenter presenter;
    final int field;
    final String value;
    final DeviceInfo deviceInfo;

    DeviceSettingCallback(DeviceSimPresenter deviceSimPresenter, int i, String str, DeviceInfo deviceInfo) {
        this.presenter = deviceSimPresenter;
        this.field = i;
        this.value = str;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onResponse(Object obj) {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.set_sucess));
        // The local record changes only after the server accepted the change and only for field 0;
        // other field codes reach the callback alone.
        if (this.field == 0) {
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            hashMap.put("user_name", this.value);
            hashMap2.put("sim_id", this.deviceInfo.getSim_id());
            DaoProvider.getInstance(presenter.context).getUserDevices().updateWhere(hashMap, hashMap2);
        }
        presenter.callback.onParam(this.field, this.value);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String str) {
        presenter.showMessage(presenter.context, str);
    }
}
