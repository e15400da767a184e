// Stand-in for the chart library's line chart data.
package com.github.mikephil.chart_3_0_1v.data;

public class LineData extends i<b.a.a.a.e.b.f> {
    public LineData(b.a.a.a.e.b.f... sets) {
        super(sets);
    }
}
