/*
 * Handles the login reply started by LoginPresenter.login.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class LoginCallback extends NetworkCallback {

    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        User user = (User) o;
        // AppConfig.edition is set and clearTabs runs before onUser, so whatever the view does
        // with the user sees the new edition rather than the previous session's.
        AppConfig.edition = user.getLoginType();
        AppConfig.clearTabs();
        presenter.view.onUser(user);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String msg) {
        presenter.showMessage(presenter.context, msg);
    }
}
