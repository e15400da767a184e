// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Web-Mercator projection of the map's current status onto its view (256 px tiles, no density scaling). */
public final class Projection {
    static final double TILE_SIZE = 256;
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        if (point == null) {
            return null;
        }
        MapStatus status = map.getMapStatus();
        double world = TILE_SIZE * Math.pow(2, status.zoom);
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * world + map.getViewWidth() / 2.0;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * world + map.getViewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
    }
}
