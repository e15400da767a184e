// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private List<LatLng> points = new ArrayList<>();
    private int width;
    private int color;
    private boolean dottedLine;

    Polyline(List<LatLng> points, int width, int color, boolean dottedLine) {
        setPoints(points);
        this.width = width;
        this.color = color;
        this.dottedLine = dottedLine;
    }

    /** Copies the points. */
    public void setPoints(List<LatLng> points) {
        this.points = points != null ? new ArrayList<>(points) : new ArrayList<LatLng>();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
