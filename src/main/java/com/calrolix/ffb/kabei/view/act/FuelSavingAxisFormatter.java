/*
 * Returns the label at the index equal to the given axis value, or an empty string when no index
 * matches.
 */
package com.calrolix.ffb.kabei.view.act;

import java.util.List;

class FuelSavingAxisFormatter implements b.a.a.a.c.d {

    final FuelSavingAct act;
    final List labels;

    FuelSavingAxisFormatter(FuelSavingAct act, List labels) {
        this.act = act;
        this.labels = labels;
    }

    @Override
    public String a(float value, com.github.mikephil.chart_3_0_1v.components.AxisBase axis) {

        int size = labels.size();
        for (int i = 0; i < size; i++) {
            // The float must match exactly: 2.0 gives labels[2], while 2.5 or a value past the
            // list gives "".
            if (value == i) {
                return (String) labels.get(i);
            }
        }
        return "";
    }
}
