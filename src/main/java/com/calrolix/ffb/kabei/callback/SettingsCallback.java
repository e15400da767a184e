/*
 * Supplies password, subtitle and hint strings; accepts a subtitle and a clear signal.
 */
package com.calrolix.ffb.kabei.callback;

public interface SettingsCallback {
    String getNewPassword();
    String getSubtitle();
    String getHint();
    void setSubtitle(String subtitle);
    void onClear();
}
