// Stand-in for the chart library's data set base: keeps its entries, label and style settings.
package com.github.mikephil.chart_3_0_1v.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private List<E> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<Integer>();
    private Float cValue;

    protected DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
    }

    /** Replaces the entries. */
    public void a(List<E> values) {
        // Only swaps the list; the library's setValues also recalculates the set's min and max.
        this.values = values == null ? new ArrayList<E>() : values;
    }

    /** Sets one color for the whole set. */
    public void e(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Sets the colors of the set. */
    public void a(int... colors) {
        this.colors.clear();
        if (colors != null) {
            for (int c : colors) {
                this.colors.add(c);
            }
        }
    }

    public void c(float value) {
        cValue = value;
    }

    // ---- read-back ----

    public List<E> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Float getCValue() {
        return cValue;
    }
}
