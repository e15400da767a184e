/*
 * Maps seek bar progress to panorama pitch by subtracting 90, so progress 0 gives -90, 90 gives 0
 * and 180 gives 90; touch events are ignored.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.SeekBar;

class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PanoDemoMainAct activity;

    PitchSeekListener(PanoDemoMainAct act) {
        this.activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.panoramaView.setPanoramaPitch(progress - 90);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
