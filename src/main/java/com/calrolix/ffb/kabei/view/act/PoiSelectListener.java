/*
 * POI click listener attached by PoiSearchListener3. It keeps that listener as owner and does
 * nothing when a POI is clicked.
 */
package com.calrolix.ffb.kabei.view.act;

import com.baidu.mapapi.search.core.PoiInfo;
import com.calrolix.ffb.kabei.adapter.PoiAdapter;

class PoiSelectListener implements PoiAdapter.OnPoiClickListener {
    final PoiSearchListener3 owner;

    PoiSelectListener(PoiSearchListener3 listener) {
        owner = listener;
    }

    @Override
    public void onPoiClick(PoiInfo poiInfo) {
    }
}
