// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.model;

public final class RouteGuideModel {
    private static final RouteGuideModel INSTANCE = new RouteGuideModel();
    private boolean voiceActive;

    private RouteGuideModel() {
    }

    public static RouteGuideModel getInstance() {
        return INSTANCE;
    }

    public void setVoiceActive(boolean voiceActive) {
        this.voiceActive = voiceActive;
    }

    public boolean isVoiceActive() {
        return voiceActive;
    }
}
