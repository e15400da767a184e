/*
 * Decides whether the account balance covers an equipment service price, then reports the flag
 * with the service data to ViolationPresenter2's view. A null reply is ignored.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class EquipmentAccessCallback extends NetworkCallback {
    final ViolationPresenter2 owner;

    EquipmentAccessCallback(ViolationPresenter2 presenter) {
        owner = presenter;
    }

    @Override
    public void onResponse(Object response) {
        if(response == null) {
            return;
        }
        AllEquipmentAccessSaoeWare soewares = (AllEquipmentAccessSaoeWare) response;
        AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare soeware = soewares.getData();

        boolean enough = true;
        // Any parse failure, such as a non-numeric field, is caught and printed, and in that case
        // the view is not told.
        try {
            // Price is scaled by the account's proportion before comparing with the balance
            double balanceValue=  Double.parseDouble(owner.balance.Balance);
            double proportion =  Double.parseDouble(owner.balance.Proportion);
            double priceValue =  Double.parseDouble(soeware.Price)/proportion;
            // With balance 50, proportion 2 and price 80, the scaled price is 40, so the flag
            // becomes false. A balance below the scaled price leaves it true.
            if(balanceValue >= priceValue) {
                enough = false;
            }
            owner.view.onEquipmentState(enough, soeware);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
