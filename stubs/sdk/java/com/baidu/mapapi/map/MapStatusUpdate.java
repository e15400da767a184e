// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

/** A change of the map status, applied by BaiduMap.setMapStatus / animateMapStatus. */
public final class MapStatusUpdate {
    interface Op {
        MapStatus apply(MapStatus current, BaiduMap map);
    }

    final Op op;

    MapStatusUpdate(Op op) {
        this.op = op;
    }
}
