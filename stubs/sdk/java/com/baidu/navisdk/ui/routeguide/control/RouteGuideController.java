// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.control;

public final class RouteGuideController {
    private static final RouteGuideController INSTANCE = new RouteGuideController();
    public int refreshAfterVoiceExitCount;

    private RouteGuideController() {
    }

    public static RouteGuideController getInstance() {
        return INSTANCE;
    }

    public void refreshAfterVoiceExit() {
        refreshAfterVoiceExitCount++;
    }
}
