// Stand-in for the chart library's axis base: keeps every setting it is given.
package com.github.mikephil.chart_3_0_1v.components;

public class AxisBase extends ComponentBase {
    private b.a.a.a.c.d valueFormatter;
    private Float axisMaximum;
    private Float axisMinimum;
    private Float dValue;
    private Float gValue;
    private float[] gridDash;
    // Boolean switches set through the obfuscated setters b(..) to f(..); null until set.
    private Boolean bFlag;
    private Boolean cFlag;
    private Boolean dFlag;
    private Boolean eFlag;
    private Boolean fFlag;

    /** Dashed grid line: line length, space length, phase. */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** Sets the axis label formatter. */
    public void a(b.a.a.a.c.d formatter) {
        this.valueFormatter = formatter;
    }

    /** Sets the axis maximum. */
    public void b(float max) {
        axisMaximum = max;
    }

    /** Sets the axis minimum. */
    public void c(float min) {
        axisMinimum = min;
    }

    public void d(float value) {
        dValue = value;
    }

    public void g(float value) {
        gValue = value;
    }

    public void b(boolean value) {
        bFlag = value;
    }

    public void c(boolean value) {
        cFlag = value;
    }

    public void d(boolean value) {
        dFlag = value;
    }

    public void e(boolean value) {
        eFlag = value;
    }

    public void f(boolean value) {
        fFlag = value;
    }

    // ---- read-back ----

    public b.a.a.a.c.d getValueFormatter() {
        return valueFormatter;
    }

    /** The label the formatter gives for a value, or null when no formatter is set. */
    public String getFormattedLabel(float value) {
        return valueFormatter == null ? null : valueFormatter.a(value, this);
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getDValue() {
        return dValue;
    }

    public Float getGValue() {
        return gValue;
    }

    public float[] getGridDash() {
        return gridDash;
    }

    public Boolean getBFlag() {
        return bFlag;
    }

    public Boolean getCFlag() {
        return cFlag;
    }

    public Boolean getDFlag() {
        return dFlag;
    }

    public Boolean getEFlag() {
        return eFlag;
    }

    public Boolean getFFlag() {
        return fFlag;
    }
}
