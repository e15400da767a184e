// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide;

import java.util.ArrayList;
import java.util.List;

/** Records panel updates (no panels exist). */
public final class RouteGuidePanelManager {
    private static final RouteGuidePanelManager INSTANCE = new RouteGuidePanelManager();
    /** Each update as {panel, show ? 1 : 0}. */
    public final List<int[]> updates = new ArrayList<>();

    private RouteGuidePanelManager() {
    }

    public static RouteGuidePanelManager getInstance() {
        return INSTANCE;
    }

    public void updatePanel(int panel, boolean show) {
        updates.add(new int[] {panel, show ? 1 : 0});
    }
}
