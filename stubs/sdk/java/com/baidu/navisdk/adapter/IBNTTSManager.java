// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {
    void initTTS(IBNOuterTTSPlayerCallback callback);

    /** Speech output supplied by the app. */
    abstract class IBNOuterTTSPlayerCallback {
        public abstract int playTTSText(String speech, String specialText, int preemptType, String callingPackage);

        public abstract void stopTTS();

        public abstract int getTTSState();
    }
}
