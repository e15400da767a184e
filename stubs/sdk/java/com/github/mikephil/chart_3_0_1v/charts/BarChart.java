// Stand-in for the chart library's bar chart view.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.chart_3_0_1v.data.BarData;

public class BarChart extends Chart<BarData> {
    private boolean drawValueAboveBar = true;
    private float[] groupBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    /** Groups the bar sets: start x, space between groups, space between bars. */
    public void a(float fromX, float groupSpace, float barSpace) {
        groupBars = new float[]{fromX, groupSpace, barSpace};
    }

    public boolean isDrawValueAboveBar() {
        return drawValueAboveBar;
    }

    /** {fromX, groupSpace, barSpace} of the last grouping, or null. */
    public float[] getGroupBars() {
        return groupBars;
    }
}
