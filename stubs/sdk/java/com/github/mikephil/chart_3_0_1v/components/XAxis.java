// Stand-in for the chart library's x axis.
package com.github.mikephil.chart_3_0_1v.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Starts null here; the library's x axis starts at TOP.
     */
    private XAxisPosition position;

    /** Sets where the axis is drawn. */
    public void a(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
