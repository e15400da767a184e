/*
 * Waits for the map to finish loading before asking the presenter for the track, so the query
 * starts only after the map has loaded. A missing route or an empty begin or end time string calls
 * activity.onReady() instead and sends no query.
 */
package com.calrolix.ffb.kabei.view.act;

import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;

class PlayBackMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final PlayBackAct activity;
    final AllTrip.RouteData routeData;

    PlayBackMapLoadedCallback(PlayBackAct activity, AllTrip.RouteData routeData) {
        this.activity = activity;
        this.routeData = routeData;
    }

    @Override
    public void onMapLoaded() {
        if (routeData == null || TextUtils.isEmpty(routeData.getBtime())
                || TextUtils.isEmpty(routeData.getEtime())) {

            activity.onReady();
            return;
        }
        // The query uses the getBeginTime and getEndTime values, not the btime and etime strings
        // checked above.
        long startTime = routeData.getBeginTime();
        long endTime = routeData.getEndTime();
        activity.presenter.queryTrack(startTime, endTime);
    }
}
