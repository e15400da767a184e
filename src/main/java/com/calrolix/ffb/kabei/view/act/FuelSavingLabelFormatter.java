/*
 * Picks an entry's text from two label lists: data set 1 reads xLabels and every other data set
 * reads yLabels, both at the int truncation of entry.c().
 */
package com.calrolix.ffb.kabei.view.act;

import com.github.mikephil.chart_3_0_1v.data.Entry;

import java.util.ArrayList;

class FuelSavingLabelFormatter implements b.a.a.a.c.f {

    final FuelSavingAct act;
    final ArrayList xLabels;
    final ArrayList yLabels;

    FuelSavingLabelFormatter(FuelSavingAct act, ArrayList xLabels, ArrayList yLabels) {
        this.act = act;
        this.xLabels = xLabels;
        this.yLabels = yLabels;
    }

    @Override
    public String a(float value, Entry entry, int dataSetIndex, b.a.a.a.g.k viewPortHandler) {
        if (dataSetIndex == 1) {

            // Example: a c() of 3.7 in data set 1 returns xLabels[3]; an index past the list
            // throws.
            return (String) xLabels.get((int) entry.c());
        } else {
            return (String) yLabels.get((int) entry.c());
        }
    }
}
