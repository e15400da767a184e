package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.galdeno.db.dao.Dao;

/**
 * After a request succeeds, shows the first stored device; nothing happens if none is stored.
 */
class DeviceSyncCallback extends NetworkCallback
{
    final DevicePresenter2 sender;
    final Dao db;
    DeviceSyncCallback(DevicePresenter2 s,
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
