/*
 * Supplies name, phone and email strings; receives an enabled flag and a refresh signal.
 */
package com.calrolix.ffb.kabei.callback;

public interface UserSessionCallback {
    String getUserName();
    String getPhone();
    String getEmail();

    void setEnabled(boolean b);

    void onRefresh();
}
