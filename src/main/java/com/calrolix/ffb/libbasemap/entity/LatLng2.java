/*
 * Holds a latitude and longitude pair set through two setters; with no getters, the values can be
 * read back only through toString.
 */
package com.calrolix.ffb.libbasemap.entity;

public class LatLng2 {
    private double lat;
    private double lng;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "MyLatlng{" +
                "lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
