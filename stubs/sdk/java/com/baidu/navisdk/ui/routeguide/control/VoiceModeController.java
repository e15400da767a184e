// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.control;

public final class VoiceModeController {
    private static final VoiceModeController INSTANCE = new VoiceModeController();
    public boolean voiceMode;
    public boolean voiceModeFlag;

    private VoiceModeController() {
    }

    public static VoiceModeController getInstance() {
        return INSTANCE;
    }

    public void setVoiceMode(boolean voiceMode, boolean flag) {
        this.voiceMode = voiceMode;
        this.voiceModeFlag = flag;
    }
}
