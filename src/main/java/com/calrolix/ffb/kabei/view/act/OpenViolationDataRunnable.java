/*
 * Runnable that hands a response object to the violation adapter as its ware. data must be an
 * EquipmentAccessSaoeWare, or the cast throws ClassCastException when run.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class OpenViolationDataRunnable implements Runnable {

    final OpenViolationQuiryAct openViolationQuiryAct;

    final Object data;

    OpenViolationDataRunnable(OpenViolationQuiryAct openViolationQuiryAct, Object data) {
        this.openViolationQuiryAct = openViolationQuiryAct;
        this.data = data;
    }

    @Override
    public void run() {
        openViolationQuiryAct.adapter.setWare((AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare) data);
    }

}
