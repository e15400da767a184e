// Stand-in for the chart library's bar chart data.
package com.github.mikephil.chart_3_0_1v.data;

public class BarData extends i<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        super(sets);
    }

    /** Sets the bar width (in x units). */
    public void b(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
