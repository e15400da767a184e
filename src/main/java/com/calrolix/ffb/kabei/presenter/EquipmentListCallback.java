/*
 * Handles the equipment ware response for ExpendPresenter. It stores the response's data on
 * owner.ware and passes it to the owner's listener through onError. A null response is ignored,
 * and a network failure shows the message.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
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
        // Overwritten on each successful response, so other ExpendPresenter code sees the latest
        // list.
        owner.ware = allWares.getData();
        owner.listener.onError(owner.ware);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
