/*
 * Opens the station-or-park map for a tapped search result. The chosen PoiInfo is stored in the
 * static AddOilStationAct.defaultPoi before the launch. The new screen gets isMarkerAll false and
 * a title copied from this activity's "stationOrpark" extra.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final AddOilStationAct owner;

    PoiItemClickListener(AddOilStationAct act) {
        owner = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        PoiInfo poiInfo = (PoiInfo)owner.adapter.getItem(position);
        AddOilStationAct.defaultPoi = poiInfo;
        Intent intent = new Intent();
        intent.putExtra("isMarkerAll", false);
        intent.putExtra("title", owner.getIntent().getStringExtra("stationOrpark"));
        owner.startActivityWithExtras(owner.getContext(), StationOrParkMapAct.class, intent);
    }
}
