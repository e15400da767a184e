/*
 * Receives Baidu map POI search callbacks for the highway entrance screen and writes the results
 * straight into that activity's fields, marker, map name text and station list.
 */
package com.calrolix.ffb.kabei.view.act;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.calrolix.ffb.kabei.adapter.PoiAdapter;

/**
 * Handles POI search results for HighwayEntranceAct. The first hit becomes the selected POI, the
 * map is centred on it and the stations near it are searched once.
 */
class PoiSearchListener implements OnGetPoiSearchResultListener {

    final HighwayEntranceAct highwayEntranceAct;
    /**
     * Set on the first successful result, so the nearby-station search runs once per listener;
     * later results still update the marker, name and list.
     */
    private boolean searchedAroundPlace;

    PoiSearchListener(HighwayEntranceAct a){
        highwayEntranceAct = a;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Null results, not-found results and any other error leave the screen unchanged.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        // selectedPoi is shared with the activity; a later detail result overwrites its fields in
        // place.
        highwayEntranceAct.selectedPoi = poiResult.getAllPoi().get(0);
        highwayEntranceAct.showSearchResults(poiResult);
        HighwayEntranceAct.markStation(highwayEntranceAct, highwayEntranceAct.selectedPoi.location);
        if (!searchedAroundPlace) {
            searchedAroundPlace = true;
            highwayEntranceAct.searchNearbyStations(highwayEntranceAct.selectedPoi.location);
        }

        highwayEntranceAct.mapNameText.setText(highwayEntranceAct.selectedPoi.name);

        // A new adapter is built for every result list, using the activity's current longitude and
        // latitude.
        highwayEntranceAct.stationListAdapter = new PoiAdapter(
                highwayEntranceAct.getContext(), poiResult.getAllPoi(),
                highwayEntranceAct.longitude, highwayEntranceAct.latitude);

        highwayEntranceAct.stationListAdapter.setPoiClickListener(new NaviPoiSelectListener(this));

        highwayEntranceAct.stationListView.setAdapter(highwayEntranceAct.stationListAdapter);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Relies on selectedPoi and stationMarker having been set before a detail result arrives;
        // the name, address and location are replaced and the marker moves to the new location.
        if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {

            highwayEntranceAct.selectedPoi.name = poiDetailResult.getName();
            highwayEntranceAct.selectedPoi.address = poiDetailResult.getAddress();
            highwayEntranceAct.selectedPoi.location = poiDetailResult.getLocation();

            highwayEntranceAct.mapNameText.setText(highwayEntranceAct.selectedPoi.name);
            highwayEntranceAct.stationMarker.setPosition(highwayEntranceAct.selectedPoi.location);
        }
    }

    /**
     * Results of this type and indoor results below are ignored.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
