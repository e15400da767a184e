/*
 * On a row tap, looks up that row's SpecificItem through the adapter and marks it selected in the
 * same adapter, so the selection lives in the adapter.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class OpenViolationItemClickListener implements AdapterView.OnItemClickListener {

    final OpenViolationQuiryAct openViolationQuiryAct;

    OpenViolationItemClickListener(OpenViolationQuiryAct openViolationQuiryAct) {
        this.openViolationQuiryAct = openViolationQuiryAct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes straight from the list. The cast throws ClassCastException if getItem
        // returns another type.
        AllEquipmentAccessSaoeWare.SpecificItem entity = (AllEquipmentAccessSaoeWare.SpecificItem) openViolationQuiryAct.adapter.getItem(position);
        openViolationQuiryAct.adapter.setSelectedItem(entity);
    }

}
