/*
 * Handles Baidu POI search results for StationOrParkMapAct. A successful keyword search keeps the
 * first POI, shows the results, drops a marker and shows the POI's name. A successful detail
 * search then overwrites that stored POI's name, address and location and moves the existing
 * marker.
 */
package com.calrolix.ffb.kabei.view.act;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

class PoiSearchListener2 implements OnGetPoiSearchResultListener {
    final StationOrParkMapAct mapAct;

    PoiSearchListener2(StationOrParkMapAct mapAct) {
        this.mapAct = mapAct;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND
                && result.error == SearchResult.ERRORNO.NO_ERROR) {
            mapAct.poiInfo = result.getAllPoi().get(0);
            mapAct.showSearchResult(result);
            mapAct.addMarker(mapAct.poiInfo.location);
            mapAct.nameView.setText(mapAct.poiInfo.name);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // Expects an earlier onGetPoiResult to have set poiInfo and marker, since both are changed
        // in place here.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            mapAct.poiInfo.name = result.getName();
            mapAct.poiInfo.address = result.getAddress();
            mapAct.poiInfo.location = result.getLocation();
            mapAct.nameView.setText(mapAct.poiInfo.name);
            mapAct.marker.setPosition(mapAct.poiInfo.location);
        }
    }

    /**
     * Results of this newer detail type and indoor results are ignored.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }
}
