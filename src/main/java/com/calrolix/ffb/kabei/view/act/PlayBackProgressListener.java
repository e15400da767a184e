/*
 * Mirrors playback in the controls. Each progress value moves the length seek bar, and the finish
 * event unchecks the play/pause toggle.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libbasemap.listener.PlayProgressListener;

class PlayBackProgressListener implements PlayProgressListener {
    final PlayBackAct activity;

    PlayBackProgressListener(PlayBackAct activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.playLengthSeekBar.setProgress(progress);
    }

    @Override
    public void onFinished() {
        activity.playPauseCheck.setChecked(false);
    }
}
