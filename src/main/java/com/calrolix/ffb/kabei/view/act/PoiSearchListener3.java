/*
 * Receives map POI search results for the add-oil-station screen. A successful result is kept in
 * the static AddOilStationAct.selectedPoi and shown through a fresh PoiAdapter. That adapter is
 * built from all its POIs and the owner's default longitude and latitude, and gets a
 * PoiSelectListener for clicks. Detail and indoor results are not acted on.
 */
package com.calrolix.ffb.kabei.view.act;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.calrolix.ffb.kabei.adapter.PoiAdapter;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class PoiSearchListener3 implements OnGetPoiSearchResultListener {
    final AddOilStationAct owner;

    PoiSearchListener3(AddOilStationAct act) {
        owner = act;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result != null) {
            SearchResult.ERRORNO error = result.error;
            // A null result, RESULT_NOT_FOUND, or any code other than NO_ERROR leaves the list and
            // its current adapter untouched.
            if(error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                return;
            }

            if (error == SearchResult.ERRORNO.NO_ERROR) {
                AddOilStationAct.selectedPoi = result;
                result.getTotalPageNum();
                // Each success replaces the owner's adapter field, so PoiItemClickListener reads
                // items from the latest search.
                this.owner.adapter = new PoiAdapter(this.owner.getContext(), result.getAllPoi(), this.owner.defaultLng, this.owner.defaultLat);
                this.owner.listView.setAdapter(this.owner.adapter);
                this.owner.adapter.setPoiClickListener(new PoiSelectListener(this));
                LogUtils.debug("=AddOilStationActivity=", "" + result.getAllPoi());
            }
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        SearchResult.ERRORNO error = result.error;
        SearchResult.ERRORNO noError = SearchResult.ERRORNO.NO_ERROR;
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }
}
