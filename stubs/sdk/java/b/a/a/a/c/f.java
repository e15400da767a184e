// Stand-in for the chart library's (obfuscated) value (point label) formatter interface.
package b.a.a.a.c;

import com.github.mikephil.chart_3_0_1v.data.Entry;

public interface f {
    /** Returns the label drawn for one data point. */
    String a(float value, Entry entry, int dataSetIndex, b.a.a.a.g.k viewPortHandler);
}
