package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Both outcomes call onRefreshEnd so the view can stop its progress state. Only success passes the
 * result on.
 */
class SendCallback extends NetworkCallback {
    final CommandPresenter owner;

    SendCallback(CommandPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final Object object) {
        owner.view.onRefreshEnd();
        owner.view.onCompleted(object);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonType, String error) {
        owner.view.onRefreshEnd();
    }
}
