// Stand-in for the chart library's (obfuscated) axis label formatter interface.
package b.a.a.a.c;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;

public interface d {
    /** Returns the label shown for the given axis value. */
    String a(float value, AxisBase axis);
}
