// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.asr.xdvoice;

import android.os.Bundle;

import com.baidu.navisdk.ui.routeguide.asr.panel.VoicePanel;

/** Voice recognition engine; no recognizer exists, so it only keeps its flags. */
public class XDVoiceEngine {
    private boolean wakeupEnabled;
    private boolean released;
    private VoicePanel panel;

    public void finish() {
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public void setWakeupEnabled(boolean enabled) {
        wakeupEnabled = enabled;
    }

    public boolean isWakeupEnabled() {
        return wakeupEnabled;
    }

    public boolean isListening() {
        return false;
    }

    public void resumeRecognition() {
    }

    public void handleEvent(int what, int arg) {
    }

    public void handleResult(Bundle bundle) {
    }

    public void setPanel(VoicePanel panel) {
        this.panel = panel;
    }

    public VoicePanel getPanel() {
        return panel;
    }
}
