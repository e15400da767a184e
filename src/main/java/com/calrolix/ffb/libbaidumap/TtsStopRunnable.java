/*
 * Posted to the main looper by OuterTtsCallback, it stops the VoicePlayer obtained for the
 * callback's activity.
 */
package com.calrolix.ffb.libbaidumap;

import com.ffb.voice.player.VoicePlayer;

class TtsStopRunnable implements Runnable {
    final OuterTtsCallback callback;

    TtsStopRunnable(OuterTtsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(callback.activity).stop();
    }
}
