// Stand-in for the chart library's line chart view.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.chart_3_0_1v.data.i;

public class LineChart extends Chart<i<b.a.a.a.e.b.f>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
