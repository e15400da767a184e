/*
 * Handles the result of the notify-number change request. On success it shows a success message
 * and calls onShow on the presenter's LoginCallback. On failure it shows the server message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class ChargeCallback extends NetworkCallback {
    final ChargePresenter owner;

    ChargeCallback(ChargePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.showMessage(owner.context48, owner.context48.getString(R.string.str_charge_success));
        owner.userInfo.onShow();
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context48, errorMessage);
    }
}
