/*
 * Keeps the defence radius and the map circle in step with the seek bar. While dragging, the
 * radius is progress plus minRadius, stored as a string and redrawn at the defence's coordinates.
 * On release the same sum is also kept in defaultRadius and logged. For example, minRadius 200
 * with progress 50 stores "250".
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;

class RadiusSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    final AddDefenceAct activity;

    RadiusSeekBarListener(AddDefenceAct activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // fromUser is not checked, so changes set in code also redraw the circle.
        activity.defence.setRadius((value + activity.minRadius) + "");
        activity.baiduMap.getController().showPointAt(
                activity.defence.getLat(), activity.defence.getLng(),
                Integer.parseInt(activity.defence.getRadius()));
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        // Reads the final position from the seek bar, giving the same sum as the last progress
        // change.
        activity.defaultRadius = activity.minRadius + seekBar.getProgress();
        activity.defence.setRadius(activity.defaultRadius + "");
        activity.baiduMap.getController().showPointAt(
                activity.defence.getLat(), activity.defence.getLng(),
                Integer.parseInt(activity.defence.getRadius()));
        LogUtils.debug("onStopTrackingTouch", String.valueOf(activity.defaultRadius));
    }
}
