// Stand-in for the Baidu navigation SDK (outside SDK, not served by a registry).
package com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi;

/** Voice business session; never active here. */
public enum XDVoiceBusiness {
    INSTANCE;

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void exit() {
        active = false;
    }
}
