// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A base-map point of interest, as passed to OnMapClickListener.onMapPoiClick. */
public final class MapPoi {
    private final LatLng position;

    public MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
