/*
 * Delivers the offline statistics list from the response to UserRecordPresenter's view through
 * onItems. On failure it shows the message and then calls the view's onDone, which the success
 * path does not call.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllOfflineStatisticsMsg;

import java.util.List;

class OfflineStatisticsCallback extends NetworkCallback {
    final UserRecordPresenter owner;

    OfflineStatisticsCallback(UserRecordPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        // The response must be an AllOfflineStatisticsMsg, or this cast throws.
        AllOfflineStatisticsMsg list = (AllOfflineStatisticsMsg) t;
        List data = list.getData();
        owner.view.onItems(data);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
        owner.view.onDone();
    }
}
