/*
 * When the MediaPlayer finishes a clip, calls resetPlayingState on VoiceMessageAdapter2.
 */
package com.calrolix.ffb.cmd.chat2;

import android.media.MediaPlayer;

class VoicePlaybackCompleteListener implements android.media.MediaPlayer.OnCompletionListener {
    final VoiceMessageAdapter2 adapter;

    VoicePlaybackCompleteListener(VoiceMessageAdapter2 adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        adapter.resetPlayingState();
    }
}
