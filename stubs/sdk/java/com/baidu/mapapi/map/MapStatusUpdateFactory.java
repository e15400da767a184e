// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate((current, map) -> target == null ? current : new MapStatus(target, current.zoom));
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate((current, map) -> new MapStatus(current.target, map.clampZoom(zoom)));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate((current, map) -> new MapStatus(current.target, map.clampZoom(current.zoom + 1)));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate((current, map) -> new MapStatus(current.target, map.clampZoom(current.zoom - 1)));
    }

    /** Centres on the bounds and fits them into the map view's size. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate((current, map) -> fit(current, map, bounds, map.getViewWidth(), map.getViewHeight()));
    }

    /** Centres on the bounds and fits them into width x height pixels. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate((current, map) -> fit(current, map, bounds, width, height));
    }

    private static MapStatus fit(MapStatus current, BaiduMap map, LatLngBounds bounds, int width, int height) {
        if (bounds == null) {
            return current;
        }
        float zoom = current.zoom;
        double dx = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double dy = Math.abs(Projection.mercatorY(bounds.southwest.latitude) - Projection.mercatorY(bounds.northeast.latitude));
        if (width > 0 && height > 0 && (dx > 0 || dy > 0)) {
            double zx = dx > 0 ? log2(width / (dx * Projection.TILE_SIZE)) : Double.MAX_VALUE;
            double zy = dy > 0 ? log2(height / (dy * Projection.TILE_SIZE)) : Double.MAX_VALUE;
            zoom = map.clampZoom((float) Math.min(zx, zy));
        }
        return new MapStatus(bounds.getCenter(), zoom);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
