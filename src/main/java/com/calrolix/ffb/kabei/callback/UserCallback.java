/*
 * Receives a User plus profile values such as token, phone, email, avatar and VIP flag, and
 * reports online state, login state and credentials.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libcomentity.User;

public interface UserCallback {
    void onUser(User user);
    boolean isOnline();
    String getUserName();
    String getPassword();
    void setToken(String token);
    void setPhone(String phone);
    void setEmail(String email);
    void setRemember(boolean remember);
    boolean isLogin();

    void setAvatar(String avatar);

    void setVip(boolean vipBoolean);
}
