// Stand-in for the chart library's y axis.
package com.github.mikephil.chart_3_0_1v.components;

public class YAxis extends AxisBase {
    private int labelCount = -1;
    private boolean forceLabels;

    /** Sets the label count and whether it is forced. */
    public void a(int count, boolean force) {
        // Stored as given; the library clamps the count to 2–25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }
}
