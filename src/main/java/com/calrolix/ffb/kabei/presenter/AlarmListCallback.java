package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

import java.util.List;

/**
 * Passes the alarm list to the view and clears the loaded flag on both success and failure.
 */
class AlarmListCallback extends NetworkCallback
{
    final AlarmPresenter2 presenter;
    AlarmListCallback(AlarmPresenter2 p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object result)
    {
        AllAlarmBySortId alarmEntities = (AllAlarmBySortId)result;
        if (null != alarmEntities)
        {
            List dataList = (List) alarmEntities.getData();
            presenter.view.onItems(dataList);
        }
        // Cleared even when the result is null, so another request can be made.
        presenter.loaded = false;
    }
    @Override
    public void onFailure(NetworkReasonEnums nt, String str)
    {
        presenter.showMessage(presenter.context46, str);
        presenter.loaded = false;
    }
}
