/*
 * Animates the controller's baiduMap to a stored status update; the field is read when the task
 * runs, not when it is built.
 */
package com.calrolix.ffb.libbaidumap.map;

import com.baidu.mapapi.map.MapStatusUpdate;

class AnimateMapStatusTask implements Runnable {
    final MapController owner;
    final MapStatusUpdate update;
    AnimateMapStatusTask(MapController owner, MapStatusUpdate update) {
        this.owner = owner;
        this.update = update;
    }

    @Override
    public void run() {
        this.owner.baiduMap.animateMapStatus(this.update);
    }
}
