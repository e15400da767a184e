/*
 * Handles the reply to a user-type password change. Success only calls the view's onClear, with no
 * call to LoginRequest. A failure whose text equals the repeatPassword string goes to the view's
 * subtitle, and any other failure is shown as a message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class VerifyPasswordCallback extends NetworkCallback {
    final PasswordPresenter owner;

    VerifyPasswordCallback(PasswordPresenter passwordPresenter) {
        owner = passwordPresenter;
    }

    @Override
    public void onSuccess(final Object object) {
        owner.view.onClear();
    }

    @Override
    public void onFailure(final NetworkReasonEnums reasonType, final String error) {
        if (error.equals(owner.context.getString(R.string.repeatPassword))) {
            owner.view.setSubtitle(error);
        } else {
            owner.showMessage(owner.context, error);
        }
    }
}
