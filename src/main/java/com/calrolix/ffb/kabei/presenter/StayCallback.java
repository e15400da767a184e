/*
 * Delivers the stop-list response for StayPresenter.loadStays. On success the response is cast to
 * AllStayForATimeMsg and its data list goes to stayView.onItems. On failure the server message is
 * shown and the view's onClear is called.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllStayForATimeMsg;

import java.util.List;

class StayCallback extends NetworkCallback {
    final StayPresenter presenter;

    StayCallback(StayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        AllStayForATimeMsg resp = (AllStayForATimeMsg) response;
        List<AllStayForATimeMsg.StayForATimeMsg> list = resp.getData();
        this.presenter.stayView.onItems(list);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.context, message);
        this.presenter.stayView.onClear();
    }
}
