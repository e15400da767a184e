/*
 * When run, animates the map instance given at construction, not the controller's baiduMap field,
 * to the stored status update.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;

class AnimateBaiduMapTask implements Runnable {
    final MapController owner;
    final BaiduMap map;
    final MapStatusUpdate update;

    AnimateBaiduMapTask(MapController owner, BaiduMap map, MapStatusUpdate update) {
        this.owner = owner;
        this.map = map;
        this.update = update;
    }

    @Override
    public void run() {
        this.map.animateMapStatus(this.update);
    }
}
