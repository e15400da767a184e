/*
 * Validates the password form held by the SettingsCallback view and sends the change request.
 * Checks run in order: an empty getHint or an empty new password returns silently, a new password
 * that differs from getSubtitle shows a mismatch message, and a missing user returns. Login type
 * "USER" goes through ModifyPasswordRequest with VerifyPasswordCallback, and any other type uses
 * the enterprise request with ChangePasswordCallback.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.SettingsCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.ModifyPasswordRequest;
import com.calrolix.ffb.libhttpserverapi.request.PasswordChangeRequest;

public class PasswordPresenter extends BasePresenter {
    final SettingsCallback view;
    final Context context;

    public PasswordPresenter(Context context, SettingsCallback view) {
        this.context = context;
        this.view = view;
    }

    private void changePasswordByUser(){
        ModifyPasswordRequest.modifyPassword(context, view.getNewPassword(), view.getHint(), new VerifyPasswordCallback(this));
    }

    private void changePasswordByAdmin(){
        PasswordChangeRequest.modifyEnterprisePassword(context, view.getNewPassword(), view.getHint(), new ChangePasswordCallback(this));
    }

    public void submitPassword() {
        if (TextUtils.isEmpty(view.getHint()))
            return;

        String pwd = view.getNewPassword();

        if (TextUtils.isEmpty(pwd))
            return;

        if (!pwd.equals((view.getSubtitle()))) {
            showMessage(context, context.getString(R.string.com_in_twice_pwd_no_same));
            return;
        }

        User user = LoginRequest.getCurrentUser(context);

        if (user == null){
            return;
        }

        // The comparison is exact and case-sensitive.
        if (user.getLoginType().equals("USER")){
            changePasswordByUser();
        } else {
            changePasswordByAdmin();
        }
    }
}
