package com.calrolix.ffb.libbasemap.callback;

/**
 * Coordinates sent back from a map page, or the failure to get them.
 */
public interface LatLngCallback {
    /**
     * Latitude comes first, then longitude.
     */
    void onLatLng(double lat, double lng);

    void onLocationError(int length);
}
