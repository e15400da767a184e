package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.galdeno.db.dao.Dao;

/**
 * Same behavior as DeviceSyncCallback: shows the first stored device after success.
 */
class DeviceSyncCallback2 extends NetworkCallback
{
    final DevicePresenter2 sender;
    final Dao db;
    DeviceSyncCallback2(DevicePresenter2 s,
                        Dao d)
    {
        sender = s;
        db = d;
    }

    @Override
    public void onSuccess(Object value)
    {
        DeviceInfo currentInfo = (DeviceInfo) db.findOne(new DeviceInfo());
        if (null == currentInfo)
            return;

        sender.view.onResult(currentInfo);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        sender.showMessage(sender.context, msg);
    }
}
