// Stand-in for the chart library's line data set.
package com.github.mikephil.chart_3_0_1v.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements b.a.a.a.e.b.f {
    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }
}
