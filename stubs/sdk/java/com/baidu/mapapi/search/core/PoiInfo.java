// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One place of a search result. */
public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
