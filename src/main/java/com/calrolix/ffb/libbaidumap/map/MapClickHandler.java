/*
 * Handles taps on the map and taps on points of interest the same way. The controller shows the
 * point using its circleRadius, and then the optional listener receives the coordinates.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.calrolix.ffb.libbasemap.listener.OnMapPointClickListener;

class MapClickHandler implements BaiduMap.OnMapClickListener {
    final MapController owner;
    final OnMapPointClickListener callback;

    MapClickHandler(MapController owner, OnMapPointClickListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onMapClick(LatLng point) {
        this.owner.showPointAt(point.latitude, point.longitude, this.owner.circleRadius);
        // The listener may be null; the point is shown either way.
        if (this.callback != null) {
            this.callback.onMapPointClick(point.latitude, point.longitude);
        }

    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        LatLng position = poi.getPosition();
        this.owner.showPointAt(position.latitude, position.longitude, this.owner.circleRadius);
        if (this.callback != null) {
            this.callback.onMapPointClick(position.latitude, position.longitude);
        }

        // After a point-of-interest tap is handled, false is returned.
        return false;
    }
}
