package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Same behavior as ChangePasswordCallback2: shows a toast, then logs out.
 */
class ChangePasswordCallback22 extends NetworkCallback
{
    final RegisterPresenter presenter;

    ChangePasswordCallback22(RegisterPresenter p)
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
