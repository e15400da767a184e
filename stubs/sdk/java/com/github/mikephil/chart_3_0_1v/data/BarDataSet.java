// Stand-in for the chart library's bar data set.
package com.github.mikephil.chart_3_0_1v.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
