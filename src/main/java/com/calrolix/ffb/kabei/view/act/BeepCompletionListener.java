/*
 * Keeps a finished MediaPlayer at position zero, so a later start call on the same player plays
 * from the beginning. The owner reference is held but never read.
 */
package com.calrolix.ffb.kabei.view.act;

import android.media.MediaPlayer;

/**
 * Rewinds the player once playback completes.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final QRCodeScanAct owner;

    BeepCompletionListener(QRCodeScanAct act) {
        owner = act;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
