/*
 * Receives a list of AllBill.Bill entries through a single method.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpserverapi.entity.AllBill;

import java.util.List;

public interface BillCallback {
    public void onBills(List<AllBill.Bill> bills);
}
