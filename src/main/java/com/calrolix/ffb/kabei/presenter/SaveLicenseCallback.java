package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * Shows a save toast and clears the license form once the vehicle file is stored.
 */
class SaveLicenseCallback extends NetworkCallback
{
    final LicensePresenter presenter;

    SaveLicenseCallback(LicensePresenter p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object value)
    {
        presenter.showMessage(presenter.context, presenter.context.getString(R.string.str_save_success));
        presenter.view.onClear();
    }
    @Override
    public void onFailure(NetworkReasonEnums nt, String str)
    {
        presenter.showMessage(presenter.context, str);
    }
}
