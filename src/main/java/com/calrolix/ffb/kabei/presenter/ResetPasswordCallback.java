package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * After a reset succeeds, a toast is shown and the user is logged out.
 */
class ResetPasswordCallback extends NetworkCallback
{
    final ResetPasswordPresenter presenter;
    ResetPasswordCallback(ResetPasswordPresenter p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object value)
    {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.reg_pwdisno));
        presenter.view.onLogout();
    }
    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        presenter.showMessage(presenter.context, msg);
    }
}
