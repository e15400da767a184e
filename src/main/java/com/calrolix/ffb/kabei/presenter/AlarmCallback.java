/*
 * Forwards the result of the alarm-list request started by AlarmPresenter.loadAlarms to that
 * presenter's view. On success the response is cast to AllTheLatestAlarmMsg and its data list goes
 * to onPageItems. On failure the server message is shown through the presenter and the view's
 * onEmpty is called.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllTheLatestAlarmMsg;

import java.util.List;

class AlarmCallback extends NetworkCallback {
    final AlarmPresenter presenter;

    AlarmCallback(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        AllTheLatestAlarmMsg resp = (AllTheLatestAlarmMsg) response;
        List<AllTheLatestAlarmMsg.TheLatestAlarmMsg> list = resp.getData();
        this.presenter.alarmView.onPageItems(list);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.context, message);
        this.presenter.alarmView.onEmpty();
    }
}
