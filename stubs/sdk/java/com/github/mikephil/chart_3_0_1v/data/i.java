// Stand-in for the chart library's (obfuscated) chart data base: keeps the data sets and value settings.
package com.github.mikephil.chart_3_0_1v.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i<T> {
    private final List<T> dataSets = new ArrayList<T>();
    private float valueTextSize = 10f;
    private boolean drawValues = true;
    private b.a.a.a.c.f valueFormatter;
    private int changeCount;

    @SafeVarargs
    protected i(T... sets) {
        if (sets != null) {
            Collections.addAll(dataSets, sets);
        }
    }

    /** Number of data sets. */
    public int b() {
        return dataSets.size();
    }

    /** The data set at an index, or null when there is none. */
    public T a(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    /** Notes that the data changed. */
    public void j() {
        // Only counts the call; the library recalculates the data's min and max here.
        changeCount++;
    }

    /** Sets the value text size of all sets. */
    public void a(float size) {
        valueTextSize = size;
    }

    /** Sets whether values are drawn. */
    public void a(boolean draw) {
        drawValues = draw;
    }

    /** Sets the value formatter of all sets. */
    public void a(b.a.a.a.c.f formatter) {
        valueFormatter = formatter;
    }

    // ---- read-back ----

    public List<T> getDataSets() {
        return dataSets;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public b.a.a.a.c.f getValueFormatter() {
        return valueFormatter;
    }

    public int getChangeCount() {
        return changeCount;
    }

    /**
     * The label the value formatter gives for entry {@code entryIndex} of set {@code setIndex}
     * (null when no formatter is set). Only sets that hold entries can be labelled.
     */
    public String getFormattedValue(int setIndex, int entryIndex) {
        if (valueFormatter == null) {
            return null;
        }
        DataSet<?> set = (DataSet<?>) dataSets.get(setIndex);
        Entry e = set.getValues().get(entryIndex);
        return valueFormatter.a(e.getY(), e, setIndex, new b.a.a.a.g.k());
    }
}
