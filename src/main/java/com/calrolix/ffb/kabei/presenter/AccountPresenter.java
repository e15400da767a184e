/*
 * Drives a user-session view in two ways: one saves the user name typed into the view, and the
 * other sends a password verification request built from the view's name, phone and email. Replies
 * come back through ChangePwdCallback, which reads this presenter's context and view fields, and
 * through onSettingSaved.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.UserSessionCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.request.GpsPasswordVerifyRequest;

public class AccountPresenter extends SettingPresenter {

    /**
     * Package-private so that ChangePwdCallback can show messages with it.
     */
    final Context context;
    UserSessionCallback view;

    public AccountPresenter(Context context, UserSessionCallback userSessionTab) {
        super(context);
        this.context = context;
        view = userSessionTab;
    }

    public void loginWithSavedName() {
        final String str = view.getUserName();
        // A null or empty name ends the call without saving anything.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        saveSetting(str);
    }

    public void loginWithPassword() {
        String userNmae = view.getUserName();
        // Name, phone and email are checked in that order, and the first blank one stops the call,
        // so no request is sent and no message is shown.
        if (TextUtils.isEmpty(userNmae)) {
            return;
        }
        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String email = view.getEmail();
        if (TextUtils.isEmpty(email)) {
            return;
        }

        GpsPasswordVerifyRequest.gpsVerifyPassword(context, AppConfig.serverUrl, true, userNmae,
                email, phone, AppConfig.userToken, new ChangePwdCallback(this, userNmae));
    }

    @Override
    public void onSettingSaved(boolean p) {
        // The flag goes straight to the view's enabled state.
        view.setEnabled(p);
    }
}
