// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    public String poiUid;

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
