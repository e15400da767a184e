/*
 * On a tap in the station list, copies that row's PoiInfo name, address and location into the
 * activity's selectedPoi. It then shows the name in mapNameText and moves stationMarker to the
 * location.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class HighwayEntranceItemClickListener implements AdapterView.OnItemClickListener {

    final HighwayEntranceAct act;

    HighwayEntranceItemClickListener(HighwayEntranceAct act) {
        this.act = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

        PoiInfo poiInfo = (PoiInfo) act.stationListAdapter.getItem(position);
        // selectedPoi is updated field by field, not replaced, so anything else holding it sees
        // the new values.
        act.selectedPoi.name = poiInfo.getName();
        act.selectedPoi.address = poiInfo.getAddress();
        act.selectedPoi.location = poiInfo.getLocation();

        act.mapNameText.setText(act.selectedPoi.name);
        act.stationMarker.setPosition(act.selectedPoi.location);
    }
}
