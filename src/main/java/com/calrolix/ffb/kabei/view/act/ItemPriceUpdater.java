/*
 * Records the chosen item on the activity and shows its price divided by the balance proportion.
 * For example, Price "100" with Proportion "4" displays 25.0.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class ItemPriceUpdater implements Runnable {
    final OpenViolationQuiryAct activity;
    final Object item;
    final AllBalance.Balance balance;

    ItemPriceUpdater(OpenViolationQuiryAct activity, Object item, AllBalance.Balance balance) {
        this.activity = activity;
        this.item = item;
        this.balance = balance;
    }

    @Override
    public void run() {
        // A failed cast or an unparsable number is only printed and the price view keeps its old
        // value. If the cast succeeded, specificItem has already been updated.
        try {
            AllEquipmentAccessSaoeWare.SpecificItem selected = (AllEquipmentAccessSaoeWare.SpecificItem) item;
            activity.specificItem = selected;
            activity.priceView.setPrice(Double.parseDouble(selected.Price) / Double.parseDouble(balance.Proportion));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
