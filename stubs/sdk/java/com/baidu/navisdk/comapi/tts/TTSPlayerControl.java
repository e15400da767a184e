// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.comapi.tts;

import java.util.ArrayList;
import java.util.List;

/** Keeps the play-state listeners; nothing is spoken, so they are never called by this stand-in. */
public final class TTSPlayerControl {
    private static final List<OnTTSPlayStateListener> LISTENERS = new ArrayList<>();
    private static int stopCount;

    private TTSPlayerControl() {
    }

    public interface OnTTSPlayStateListener {
        void onPlayStart();

        void onPlayEnd(String speechId);
    }

    public static synchronized void addTTSPlayStateListener(OnTTSPlayStateListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized List<OnTTSPlayStateListener> getTTSPlayStateListeners() {
        return new ArrayList<>(LISTENERS);
    }

    public static synchronized void stopVoiceTTSOutput() {
        stopCount++;
    }

    public static synchronized int getStopVoiceTTSOutputCount() {
        return stopCount;
    }
}
