/*
 * Handles the circular-fence list response for DefencePresenter.loadDefences. On success the
 * AllDefence data list goes to the view's onList. On failure only the server message is shown, and
 * the view gets no call.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

import java.util.List;

class DefenceCallback extends NetworkCallback {
    final DefencePresenter presenter;

    DefenceCallback(DefencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        AllDefence resp = (AllDefence) response;
        List<AllDefence.Defence> l = resp.getData();
        this.presenter.defenceView.onList(l);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.context, message);
    }
}
