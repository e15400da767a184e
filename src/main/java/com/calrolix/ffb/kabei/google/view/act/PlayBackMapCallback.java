/*
 * Mirrors map playback on the activity's controls: each progress value is set on playSeekBar, and
 * on finish playPauseBox is unchecked.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.libbasemap.listener.PlayProgressListener;

class PlayBackMapCallback implements PlayProgressListener {
    final GoogleJsPlayBackAct activity;

    PlayBackMapCallback( GoogleJsPlayBackAct activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.playSeekBar.setProgress(progress);
    }

    @Override
    public void onFinished() {
        activity.playPauseBox.setChecked(false);
    }
}
