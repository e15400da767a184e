// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.fsm;

import java.util.ArrayList;
import java.util.List;

/** No state machine runs: the state stack and the events run are only recorded. */
public final class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    /** State stack, top last. */
    public final List<String> states = new ArrayList<>();
    public final List<String> events = new ArrayList<>();

    private RouteGuideFSM() {
    }

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public String getTopState() {
        return states.isEmpty() ? null : states.get(states.size() - 1);
    }

    public void runRemoveState(String state) {
        states.remove(state);
    }

    public void run(String event) {
        events.add(event);
    }
}
