/*
 * Maps seek bar progress to the panorama zoom level by adding 1, so progress 0 gives level 1 and
 * progress 5 gives level 6; touch events are ignored.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.SeekBar;

class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PanoDemoMainAct activity;

    ZoomSeekListener(PanoDemoMainAct act) {
        this.activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.panoramaView.setPanoramaZoomLevel(progress + 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
