/*
 * Finishes a device field edit started by DevicePresenter.updateDeviceField. On success it shows
 * the success message. For type 0 it also writes the new name into the local user_name column of
 * the row matching the device's SIM id. The view then receives the type and the new value, and a
 * failure shows the error text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import java.util.HashMap;
import java.util.Map;

class UpdateFieldCallback extends NetworkCallback {
    final DevicePresenter presenter;
    final int type;
    final String name;
    final DeviceInfo info;

    UpdateFieldCallback(DevicePresenter presenter, int type, String name, DeviceInfo info) {
        this.presenter = presenter;
        this.type = type;
        this.name = name;
        this.info = info;
    }

    @Override
    public void onSuccess(final Object object) {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.set_sucess));

        // Only type 0, sent as fullName, is copied to the local row; other types update the view
        // only.
        if (type == 0){
            Map<String, Object> contentValues = new HashMap<>();
            Map<String, Object> oldValues = new HashMap<>();

            contentValues.put("user_name", name);
            oldValues.put("sim_id", info.getSim_id());
            DaoProvider instance1 = DaoProvider.getInstance(presenter.context);
            instance1.getUserDevices().updateWhere(contentValues, oldValues);

        }

        presenter.view.onParam(type, name);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonType, final String error) {
        presenter.showMessage(presenter.context, error);
    }
}
