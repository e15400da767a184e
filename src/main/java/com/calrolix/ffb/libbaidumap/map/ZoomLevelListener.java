/*
 * Keeps the controller's zoomValue and markerSpacing in step with the map. Only the end of a
 * status change updates them; the start and in-progress callbacks do nothing.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class ZoomLevelListener implements BaiduMap.OnMapStatusChangeListener {
    final MapController owner;

    ZoomLevelListener(MapController controller) {
        this.owner = controller;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    // Larger zoom levels use a smaller marker spacing
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The bands are three levels wide and checked from the top down. Zoom 16.5 fails the 18
        // check, passes 15 and gets spacing 9, while any zoom below 3 gets 64.
        this.owner.zoomValue = status.zoom;
        if (this.owner.zoomValue >= 18.0F) {
            this.owner.markerSpacing = 3.0D;
        } else if (this.owner.zoomValue >= 15.0F) {
            this.owner.markerSpacing = 9.0D;
        } else if (this.owner.zoomValue >= 12.0F) {
            this.owner.markerSpacing = 16.0D;
        } else if (this.owner.zoomValue >= 9.0F) {
            this.owner.markerSpacing = 25.0D;
        } else if (this.owner.zoomValue >= 6.0F) {
            this.owner.markerSpacing = 36.0D;
        } else if (this.owner.zoomValue >= 3.0F) {
            this.owner.markerSpacing = 49.0D;
        } else {
            this.owner.markerSpacing = 64.0D;
        }

    }
}
