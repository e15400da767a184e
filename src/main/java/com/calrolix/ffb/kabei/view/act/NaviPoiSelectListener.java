/*
 * On a POI tap, builds a navigation request from the highway screen's stored latitude and
 * longitude, reached through the PoiSearchListener host, to the tapped POI's location, and starts
 * route planning with the screen's navi helper.
 */
package com.calrolix.ffb.kabei.view.act;

import com.baidu.mapapi.search.core.PoiInfo;
import com.calrolix.ffb.kabei.adapter.PoiAdapter;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;

class NaviPoiSelectListener implements PoiAdapter.OnPoiClickListener{

    final PoiSearchListener host;
    NaviPoiSelectListener(PoiSearchListener host){
        this.host=host;
    }
    @Override
    public void onPoiClick(PoiInfo poiInfo) {
        // 发起导航
        NaviEntity naviEntity = new NaviEntity(host.highwayEntranceAct.getContext(),
        host.highwayEntranceAct.latitude, host.highwayEntranceAct.longitude,
        		poiInfo.location.latitude, poiInfo.location.longitude);
        host.highwayEntranceAct.naviHelper.startRoutePlan(naviEntity);
    }
}
