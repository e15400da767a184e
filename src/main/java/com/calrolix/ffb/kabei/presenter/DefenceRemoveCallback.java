/*
 * Reports a finished fence deletion. On success the index given when the delete was started is
 * passed to defenceView.onCount; on failure the server message is shown and the view is told
 * nothing.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DefenceRemoveCallback extends NetworkCallback {
    final DefencePresenter presenter;
    final int defenceIndex;

    DefenceRemoveCallback(DefencePresenter presenter, int defenceIndex) {
        this.presenter = presenter;
        this.defenceIndex = defenceIndex;
    }

    @Override
    public void onSuccess(Object response) {
        this.presenter.defenceView.onCount(defenceIndex);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        this.presenter.showMessage(presenter.context, message);
    }
}
