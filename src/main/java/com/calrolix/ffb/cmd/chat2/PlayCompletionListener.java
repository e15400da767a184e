/*
 * When a MediaPlayer finishes, calls VoiceMessageAdapter.resetPlayingView to stop the animation
 * and restore the idle background.
 */
package com.calrolix.ffb.cmd.chat2;

import android.media.MediaPlayer;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceMessageAdapter adapter;


    PlayCompletionListener(VoiceMessageAdapter voiceMessageAdapter) {
        this.adapter = voiceMessageAdapter;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.adapter.resetPlayingView();
    }
}
