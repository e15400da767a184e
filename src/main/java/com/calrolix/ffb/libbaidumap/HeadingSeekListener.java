/*
 * Sends the seek bar's progress to the panorama view of the owning PanoDemoMainAct as the heading,
 * without scaling or offset. Touch start and stop are ignored.
 */
package com.calrolix.ffb.libbaidumap;

import android.widget.SeekBar;

class HeadingSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PanoDemoMainAct activity;

    HeadingSeekListener(PanoDemoMainAct act) {
        this.activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.panoramaView.setPanoramaHeading(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
