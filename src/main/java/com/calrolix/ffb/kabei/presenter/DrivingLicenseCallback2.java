package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;

import java.util.List;

/**
 * Shows the first driving license from a service-info response.
 */
class DrivingLicenseCallback2 extends NetworkCallback
{
    final BalancePresenter presenter;
    DrivingLicenseCallback2(BalancePresenter p)
    {
        presenter = p;
    }
    @Override
    public void onSuccess(Object data)
    {
        AllDrivingLicense result = (AllDrivingLicense)data;
        List<AllDrivingLicense.DrivingLicense> list = result.getData();
        // Takes index 0 with no size check, so an empty list throws IndexOutOfBoundsException
        // here.
        presenter.view.onLicense(list.get(0));
    }
    @Override
    public void onFailure(NetworkReasonEnums str1, String str2)
    {
        presenter.showMessage(presenter.context, str2);
    }
}
