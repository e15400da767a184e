/*
 * Receives the bill-list response for RecordListPresenter: on success it unwraps the AllBill
 * payload and passes its data list to the owner's model, and on failure it shows the server
 * message through the owner.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllBill;

import java.util.List;

class BillListCallback extends NetworkCallback {
    final RecordListPresenter owner;

    BillListCallback(RecordListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object t) {
        AllBill allBill = (AllBill) t;
        List bills = allBill.getData();
        owner.model.onBills(bills);
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
