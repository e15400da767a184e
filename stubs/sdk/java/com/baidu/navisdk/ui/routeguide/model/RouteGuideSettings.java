// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.model;

public final class RouteGuideSettings {
    private static final RouteGuideSettings INSTANCE = new RouteGuideSettings();
    public boolean voicePanelShown;

    private RouteGuideSettings() {
    }

    public static RouteGuideSettings getInstance() {
        return INSTANCE;
    }
}
