/*
 * Supplies user profile strings and a token, and receives loading and logout signals.
 */
package com.calrolix.ffb.kabei.callback;

public interface UserInfoCallback {
    String getUserName();

    String getPhone();

    String getEmail();

    String getToken();

    void setLoading(boolean loading);

    void onLogout();

    String getAvatar();
}
