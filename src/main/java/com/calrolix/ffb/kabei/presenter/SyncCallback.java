package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.galdeno.db.dao.Dao;

import java.util.List;

/**
 * After a sync, keeps the single cached device consistent with the database and then starts
 * polling.
 */
class SyncCallback extends NetworkCallback
{
    final DevicePresenter2 sender;
    final Dao db;
    final Dao cache;

    SyncCallback(DevicePresenter2 s, Dao d, Dao c)
    {
        sender = s;
        db = d;
        cache = c;
    }

    @Override
    public void onSuccess(Object value)
    {
        // 检查数据库记录
        List<DeviceInfo> dataList = db.queryWhere(new DeviceInfo(), null, null, null, null, "1");
        if (null == dataList)
            return;

        int listSize = dataList.size();
        if (listSize <= 0)
            return;

        DeviceInfo currentInfo = (DeviceInfo) cache.findOne(new DeviceInfo());
        if (null != currentInfo)
        {
            String sim_id = currentInfo.getSim_id();
            // When the cached SIM is gone from the database, the cache is swapped for the first
            // database row.
            DeviceInfo dbInfo = (DeviceInfo) db.findFirstWhere(new DeviceInfo(),
                    new String[]{DeviceInfo.keyOnly}, new String[]{sim_id}, null, null, null);
            if (null == dbInfo)
            {
                cache.deleteAll();
                cache.insert(dataList.get(0));
            }
            else
            {
                // 无需更新缓存。。。
                sender.startPolling();
            }
        }
        else
        {
            cache.deleteAll();
            cache.insert(dataList.get(0));
        }

        // Reached on every non-empty path, so when the cache already matches, startPolling runs
        // twice.
        sender.startPolling();
    }
    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {

    }
}
