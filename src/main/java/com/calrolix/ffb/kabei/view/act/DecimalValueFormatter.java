/*
 * Formats chart values with one decimal digit and ignores the entry, data set and viewport
 * arguments.
 */
package com.calrolix.ffb.kabei.view.act;

import com.github.mikephil.chart_3_0_1v.data.Entry;

import java.text.DecimalFormat;

class DecimalValueFormatter implements b.a.a.a.c.f {
    final BatteryTestingAct activity;

    DecimalValueFormatter(BatteryTestingAct batteryTestingAct) {
        this.activity = batteryTestingAct;
    }

    @Override
    public String a(float value, Entry entry, int dataSetIndex, b.a.a.a.g.k viewPortHandler) {
        // The "#0.0" pattern keeps at least one integer digit and exactly one fraction digit, so 3
        // prints as "3.0" and 0.5 as "0.5".
        return "" + (new DecimalFormat("#0.0")).format(value);
    }
}
