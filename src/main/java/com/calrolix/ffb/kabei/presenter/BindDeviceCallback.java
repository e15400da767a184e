package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.BindingDevicesWithCarInfo;
import com.calrolix.ffb.libhttpserverapi.request.AddDeviceRequest;

/**
 * Second step of binding: after the activation check succeeds, this submits the device and car
 * info using the values captured at submit time.
 */
class BindDeviceCallback extends NetworkCallback
{
    final BindingSubmitPresenter presenter;
    final String userId;
    final String name;
    final String phone;
    final String password;

    BindDeviceCallback(BindingSubmitPresenter p, String id, String str, String ph, String pwd)
    {
        presenter = p;
        userId = id;
        name = str;
        phone = ph;
        password = pwd;
    }

    @Override
    public void onSuccess(Object value)
    {
        BindingDevicesWithCarInfo carInfo = new BindingDevicesWithCarInfo(userId, name, phone, password);
        // City code is stored as the VIN and street as the engine number; the view getters map
        // onto these car fields.
        carInfo.setVinNumber(presenter.view.getCityCode());
        carInfo.setEngineNumber(presenter.view.getStreet());
        AddDeviceRequest.addDevice(presenter.context, carInfo, new SuccessCallback(this));
    }
    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        presenter.showMessage(presenter.context, msg);
    }
}
