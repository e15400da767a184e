package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * After a password change succeeds, logs the account out.
 */
class ChangePasswordCallback2 extends NetworkCallback
{
    final RegisterPresenter presenter;

    ChangePasswordCallback2(RegisterPresenter p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object value)
    {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.reg_pwdisno));
        presenter.accountInfo.onLogout();
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        presenter.showMessage(presenter.context, msg);
    }
}
