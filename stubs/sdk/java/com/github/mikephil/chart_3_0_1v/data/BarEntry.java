// Stand-in for the chart library's bar data point.
package com.github.mikephil.chart_3_0_1v.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
