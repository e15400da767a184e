package com.calrolix.ffb.lib_common_utils.map;

/**
 * A latitude/longitude pair in degrees.
 */
public class Coodinate {
    public double latitude;
    public double longitude;

    /**
     * Latitude comes first, then longitude.
     */
    public Coodinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
