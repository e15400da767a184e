/*
 * Handles the reply to PurchasePresenter.loadRenewWare by storing the returned ware on the
 * presenter and notifying its callback.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class RenewWareCallback extends NetworkCallback {

    final PurchasePresenter presenter;

    RenewWareCallback(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        AllEquipmentAccessSaoeWare allist = (AllEquipmentAccessSaoeWare) o;


        AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare equipmentAccessSaoeWare = allist.getData();
        // A null ware leaves the presenter's earlier renewWare in place and skips the notice.
        if (equipmentAccessSaoeWare == null) return;
        // Stored before the callback fires, so a payment started from onEquipment already finds
        // renewWare set.
        presenter.renewWare = equipmentAccessSaoeWare;
        presenter.callback.onEquipment(equipmentAccessSaoeWare);

    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String msg) {
        presenter.showMessage(presenter.context, msg);
    }
}
