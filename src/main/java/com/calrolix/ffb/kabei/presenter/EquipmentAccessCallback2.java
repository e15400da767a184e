/*
 * Result handler for the equipment renewal-ware query. It stores the returned ware on the
 * PurchasePresenter and passes it to the presenter's callback.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class EquipmentAccessCallback2 extends NetworkCallback {
    final PurchasePresenter owner;

    EquipmentAccessCallback2(PurchasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        AllEquipmentAccessSaoeWare saoeWare = (AllEquipmentAccessSaoeWare) result;
        AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare access = saoeWare.getData();
        // Null data returns early, so the earlier renewWare and the view stay as they were.
        if (access == null) {
            return;
        }

        // renewWare is stored before the callback runs, so code reacting to onEquipment already
        // sees the new value.
        owner.renewWare = access;
        owner.callback.onEquipment(access);
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context, errorMessage);
    }
}
