/*
 * Animates the controller's baiduMap to the stored status update, reading the map field at run
 * time rather than at construction.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.baidu.mapapi.map.MapStatusUpdate;

class AnimateMapTask implements Runnable {
    final MapController owner;
    final MapStatusUpdate update;

    AnimateMapTask(MapController owner, MapStatusUpdate update) {
        this.owner = owner;
        this.update = update;
    }

    @Override
    public void run() {
        this.owner.baiduMap.animateMapStatus(this.update);
    }
}
