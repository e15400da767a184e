/*
 * Registers a device account and logs in with values read from a UserInfoCallback, checking that
 * required values are present. Code requests go through SettingPresenter.saveSetting, and its
 * progress is passed back to the same UserInfoCallback. Each action stops silently on a missing
 * value. Only a password mismatch shows a message.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.callback.UserInfoCallback;
import com.calrolix.ffb.libhttpserverapi.request.RegisterAccountRequest;
import com.calrolix.ffb.libhttpserverapi.request.RegisterApi;
import com.calrolix.ffb.libhttpserverapi.entity.Registers;

public class RegisterPresenter extends SettingPresenter {

    final Context context;
    UserInfoCallback accountInfo;

    public RegisterPresenter(Context context, UserInfoCallback accountInfo) {
        super(context);
        this.context = context;
        this.accountInfo = accountInfo;
    }

    @Override
    public void onSettingSaved(boolean isTimeReady) {
        accountInfo.setLoading(isTimeReady);
    }

    /**
     * userName, token and email are checked in that order. The first empty one ends the call.
     */
    public void register() {
        String name = accountInfo.getUserName();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String deviceId = accountInfo.getToken();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        String pwd1 = accountInfo.getEmail();
        if (TextUtils.isEmpty(pwd1)) {
            return;
        }

        String pwd2 = accountInfo.getAvatar();
        // The call is on pwd1, which is already known to be non-empty, so a null confirmation
        // counts as a mismatch and does not throw.
        if (!pwd1.equals(pwd2)) {
            showMessage(context, context.getString(R.string.com_in_twice_pwd_no_same));
            return;
        }

        Registers registers = new Registers();
        registers.setUrl(AppConfig.serverUrl);
        registers.setPhone(name);
        registers.setDeviceId(deviceId);
        // Registration always sends an empty car number.
        registers.setCarNum("");
        registers.setPwd(pwd1);

        submitRegister(registers);
    }

    public void sendCode() {
        String phone = accountInfo.getUserName();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        saveSetting(phone);
    }

    public void submitRegister(Registers registers) {
        // Public, so a caller can submit a Registers object it built without going through
        // register's checks.
        RegisterApi.registerDevice(context, registers, new ChangePasswordCallback22(this));
    }

    /**
     * Four values are required: user name, phone as the code, email as the password, and token as
     * the device id. The server URL comes from AppConfig.
     */
    public void login() {
        String name = accountInfo.getUserName();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String code = accountInfo.getPhone();
        if (TextUtils.isEmpty(code)) {
            return;
        }

        String pwd = accountInfo.getEmail();
        if (TextUtils.isEmpty(pwd)) {
            return;
        }

        String deviceId = accountInfo.getToken();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        RegisterAccountRequest.registerAccount(context, AppConfig.serverUrl, true, name, pwd, code, deviceId, new ChangePasswordCallback2(this));
    }
}
