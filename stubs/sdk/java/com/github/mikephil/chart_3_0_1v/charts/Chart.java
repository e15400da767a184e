// Stand-in for the chart library's chart base view: draws nothing, keeps data, axes and settings.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.chart_3_0_1v.components.Description;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;

public abstract class Chart<T> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private int animateXMillis;
    private int animateYMillis;
    private int oCallCount;
    private int dataSetChangedCount;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Parameterless view setup call; only counted. */
    public void o() {
        oCallCount++;
    }

    /** Animates both axes for the given durations (ms); only the durations are kept. */
    public void a(int durationX, int durationY) {
        animateXMillis = durationX;
        animateYMillis = durationY;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        // Only kept, unlike MPAndroidChart, which also works out the data range and a default
        // value formatter when data is not null.
        this.data = data;
        invalidate();
    }

    /** Notes that the data set changed. */
    public void k() {
        dataSetChangedCount++;
    }

    // ---- read-back ----

    public Description getDescription() {
        return description;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public int getAnimateXMillis() {
        return animateXMillis;
    }

    public int getAnimateYMillis() {
        return animateYMillis;
    }

    public int getOCallCount() {
        return oCallCount;
    }

    public int getDataSetChangedCount() {
        return dataSetChangedCount;
    }
}
