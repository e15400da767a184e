/*
 * Handles a tap on a row in the service-charge list by marking that row's item as the adapter's
 * selected item. Nothing else happens on the tap, and no screen opens.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

class RenewalItemClickListener implements AdapterView.OnItemClickListener {

    private final RenewalOfServiceChargesAct activity;

    RenewalItemClickListener(RenewalOfServiceChargesAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AllEquipmentAccessSaoeWare.SpecificItem specificItem = (AllEquipmentAccessSaoeWare.SpecificItem) activity.adapter.getItem(position);
        activity.adapter.setSelectedItem(specificItem);
    }
}
