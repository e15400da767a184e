package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllRegisterCities;

import java.util.List;

/**
 * Passes the supported cities to the view only when at least one came back.
 */
class RegisterCitiesCallback2 extends NetworkCallback
{
    final LicensePresenter presenter;

    RegisterCitiesCallback2(LicensePresenter p)
    {
        presenter = p;
    }

    @Override
    public void onSuccess(Object data)
    {
        AllRegisterCities result = (AllRegisterCities)data;
        List<AllRegisterCities.RegisterCities> list = result.getData();
        // An empty list is dropped without any message; a null list throws here.
        if (list.size()>0)
            presenter.view.onCities(list);
    }
    @Override
    public void onFailure(NetworkReasonEnums reason, String str)
    {
        presenter.showMessage(presenter.context, str);
    }
}
