/*
 * Handles the reply to the enterprise password change started by PasswordPresenter. On success it
 * passes an empty password for the current user's name to LoginRequest.updatePassword, when a user
 * is logged in, and then calls the view's onClear. On failure, an error equal to the
 * repeatPassword string goes to the view's subtitle, and any other error is shown as a message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class ChangePasswordCallback extends NetworkCallback {
    final PasswordPresenter owner;

    ChangePasswordCallback(PasswordPresenter passwordPresenter) {
        owner = passwordPresenter;
    }

    @Override
    public void onSuccess(final Object object) {
        User user = LoginRequest.getCurrentUser(owner.context);
        if (user != null) {
            LoginRequest.updatePassword(owner.context, user.getUserName(), "");
        }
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
