/*
 * Converts seek-bar progress to the displayed number by adding 200. Progress 0 shows 200 and
 * progress 50 shows 250.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;

class DefenceRadiusMapper extends DiscreteSeekBar.NumericTransformer {
    final AddDefenceAct activity;

    DefenceRadiusMapper(AddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public int transform(int value) {
        return value + 200;
    }
}
