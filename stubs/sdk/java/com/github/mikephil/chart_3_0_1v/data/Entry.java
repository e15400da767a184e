// Stand-in for the chart library's data point (x, y).
package com.github.mikephil.chart_3_0_1v.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x value. */
    public float c() {
        return x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
