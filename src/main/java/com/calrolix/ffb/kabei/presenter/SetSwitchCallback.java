/*
 * Shows the set_sucess string when the alarm sound switch request succeeds and the server message
 * when it fails. It never updates the SwitchPresenter model.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SetSwitchCallback extends NetworkCallback {
    final SwitchPresenter owner;

    SetSwitchCallback(SwitchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        owner.showMessage(owner.context, owner.context.getString(R.string.set_sucess));
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
