package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Reports the result of an unbind request; the view's onAction runs before the success toast.
 */
class UnbindCallback extends NetworkCallback
{
    final UnbindPresenter presenter;
    UnbindCallback(UnbindPresenter p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object value)
    {
        presenter.view.onAction();
        presenter.showMessage(presenter.context, "解除绑定成功");
    }
    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        presenter.showMessage(presenter.context, msg);
    }
}
