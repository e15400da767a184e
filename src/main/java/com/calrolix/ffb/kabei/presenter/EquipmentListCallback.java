package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.callback.base.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class EquipmentListCallback extends NetworkCallback {
    final ExpendPresenter owner;

    EquipmentListCallback(ExpendPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        if (t == null) {
            return;
        }

        AllEquipmentAccessSaoeWare allWares = (AllEquipmentAccessSaoeWare) t;
        owner.ware = allWares.getData();
        owner.listener.showWares(owner.ware);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showToast(owner.context, message);
    }
}
