package com.calrolix.ffb.libbasemap.listener;

/**
 * Gets the coordinates of the point tapped on the map.
 */
public interface OnMapPointClickListener {
    void onMapPointClick(double lat, double lng);
}
