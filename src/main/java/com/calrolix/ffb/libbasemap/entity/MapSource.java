/*
 * Defines a path-based BaseContent subtype that adds a public, mutable mapType string, null until
 * assigned; toString prints only mapType.
 */
package com.calrolix.ffb.libbasemap.entity;

import com.calrolix.ffb.loopview.loopview.BaseContent;

public class MapSource extends BaseContent {

    public String mapType; // 地图类型

    public MapSource(String path) {
        super(path);
    }

    @Override
    public String toString() {
        return "MapSource{" +
                "mapType='" + mapType + '\'' +
                '}';
    }
}
