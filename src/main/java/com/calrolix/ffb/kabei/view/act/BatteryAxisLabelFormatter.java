/*
 * Turns a chart axis value into the label at the same index in the list supplied by the battery
 * testing screen.
 */
package com.calrolix.ffb.kabei.view.act;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;

import java.util.List;

class BatteryAxisLabelFormatter implements b.a.a.a.c.d {
    final BatteryTestingAct activity;
    final List labels;

    BatteryAxisLabelFormatter(BatteryTestingAct batteryTestingAct, List list) {
        this.activity = batteryTestingAct;
        this.labels = list;
    }

    @Override
    public String a(float value, AxisBase axis) {
        int size = labels.size();
        // Only exact whole positions match: 2.0 gives labels.get(2), while 2.5, negatives or
        // values at or past the list size fall through and yield "".
        for (int i = 0; i < size; ++i) {
            if (value != i) {
                continue;
            }

            return (String) labels.get(i);
        }

        return "";
    }
}
