/*
 * Supplies login credentials as strings and receives loading-state and show signals.
 */
package com.calrolix.ffb.kabei.callback;

public interface LoginCallback {
    void setLoading(boolean loading);
    String getUserName();
    String getPassword();
    String getAccount();
    void onShow();
}
