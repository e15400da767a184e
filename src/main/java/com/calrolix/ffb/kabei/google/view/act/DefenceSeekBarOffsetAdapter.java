/*
 * Subclass of DiscreteSeekBar.b_2 whose a override adds a fixed 200 to the value passed in, so 0
 * gives 200 and 300 gives 500.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;

 class DefenceSeekBarOffsetAdapter extends DiscreteSeekBar.b_2 {
    final GoogleJsAddDefenceAct activity;

     DefenceSeekBarOffsetAdapter( GoogleJsAddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public int a(int value) {
        return value + 200;
    }
}
