/*
 * Posted to the main looper by OuterTtsCallback, it speaks the stored text through the VoicePlayer
 * obtained for the callback's activity.
 */
package com.calrolix.ffb.libbaidumap;

import com.ffb.voice.player.VoicePlayer;

class TtsSpeakRunnable implements Runnable {
    final OuterTtsCallback callback;
    final String text;

    TtsSpeakRunnable(OuterTtsCallback callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void run() {
        VoicePlayer.getInstance(callback.activity).speak(text, false);
    }
}
