/*
 * After a fence save succeeds, the view's onClear is called. On failure the error message is shown
 * through the presenter's showMessage with its context.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class DefenceSaveCallback extends NetworkCallback {
    final DefencePresenter2 owner;

    DefenceSaveCallback(DefencePresenter2 presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        owner.view.onClear();
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
