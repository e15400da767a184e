/*
 * Supplies the navigation SDK with an outside TTS player backed by VoicePlayer: play and stop
 * requests are posted to the main looper as runnables, so each callback returns before the speech
 * work runs.
 */
package com.calrolix.ffb.libbaidumap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.adapter.IBNTTSManager;
import com.calrolix.ffb.lib_common_utils.LogUtils;

class OuterTtsCallback extends IBNTTSManager.IBNOuterTTSPlayerCallback {
    final NaviHelper owner;
    final Activity activity;

    OuterTtsCallback(NaviHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public int playTTSText(String speech, String bSpecialText, int preemptType, String callingPkgName) {
        LogUtils.debug("BNSDKDemo", "playTTSText:" + speech);
        new Handler(Looper.getMainLooper()).post(new TtsSpeakRunnable(this, speech));
        return 0;
    }

    @Override
    public void stopTTS() {
        new Handler(Looper.getMainLooper()).post(new TtsStopRunnable(this));
    }

    @Override
    public int getTTSState() {
        // Reports a fixed state value of 1 whatever the player is doing.
        return 1;
    }
}
