/*
 * Listener on a DiscreteSeekBar that adds activity.minRadius to the bar's value, stores the sum on
 * the defence object as a radius string and sends the fence to the map page via sendFenceToMap
 * with "FenceLoc" and MapConfig.LOCATION_TYPE.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;

 class FenceRadiusSeekListener implements DiscreteSeekBar.c_2 {
    final GoogleJsAddDefenceAct activity;

     FenceRadiusSeekListener( GoogleJsAddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {
        // Only this callback also updates defaultRadius; e.g. with minRadius 200 and progress 300
        // it becomes 500 and the radius string "500".
        activity.defaultRadius = activity.minRadius + seekBar.getProgress();
        activity.defence.setRadius("" + activity.defaultRadius);
        activity.sendFenceToMap(activity.defence, "FenceLoc", MapConfig.LOCATION_TYPE);
        LogUtils.log("onStopTrackingTouch", activity.defaultRadius + "");
    }

    @Override
    public void b(DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void a(DiscreteSeekBar seekBar, int seekBarValue, boolean fromUser) {
        // Same offset, taken from the passed value, but defaultRadius stays as it was.
        activity.defence.setRadius("" + (activity.minRadius + seekBarValue));
        activity.sendFenceToMap(activity.defence, "FenceLoc", MapConfig.LOCATION_TYPE);
    }
}
