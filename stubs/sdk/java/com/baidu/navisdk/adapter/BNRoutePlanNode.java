// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.adapter;

import java.io.Serializable;

/** A route end point. */
public class BNRoutePlanNode implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double longitude;
    private final double latitude;
    private final String name;
    private final String description;
    private final int coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, int coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getCoordinateType() {
        return coordinateType;
    }
}
