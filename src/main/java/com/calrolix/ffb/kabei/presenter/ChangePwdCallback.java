/*
 * Reacts to the password verification reply started by AccountPresenter, reading that presenter's
 * context and view fields directly.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class ChangePwdCallback extends NetworkCallback {

    final AccountPresenter presenter;
    final String userName;

    ChangePwdCallback(AccountPresenter presenter, String userName) {
        this.presenter = presenter;
        this.userName = userName;
    }

    @Override
    public void onSuccess(Object o) {

        presenter.showMessage(presenter.context, presenter.context.getString(R.string.com_please_use_new_pwd_login));
        // userName was captured when the request was sent rather than re-read from the view, so
        // edits made in the meantime don't change which stored account is updated.
        LoginRequest.updatePassword(presenter.context, userName, "");
        presenter.view.onRefresh();
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String msg) {
        presenter.showMessage(presenter.context, msg);
    }
}
