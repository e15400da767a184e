/*
 * Sends a notify-number change built from three values on a LoginCallback, and requests a code
 * through SettingPresenter.saveSetting. Progress from the settings save goes to the LoginCallback.
 * Each action quietly stops when a value it needs is empty, and no message is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.LoginCallback;
import com.calrolix.ffb.libhttpserverapi.request.ModifyNotifyNumberRequest;

public class ChargePresenter extends SettingPresenter {

    final Context context48;
    final LoginCallback userInfo;

    public ChargePresenter(Context context, LoginCallback userInfo) {
        super(context);
        this.context48 = context;
        this.userInfo = userInfo;
    }

    @Override
    public void onSettingSaved(boolean isTimeReady) {
        userInfo.setLoading(isTimeReady);
    }

    /**
     * userName, account and password are checked in that order. The first empty one ends the call
     * before any request goes out.
     */
    public void charge() {
        String userId = userInfo.getUserName();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String phone = userInfo.getAccount();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        String code = userInfo.getPassword();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ModifyNotifyNumberRequest.modifyNotifyNumber(context48, true, userId, phone, code, new ChargeCallback(this));
    }

    public void requestCode() {
        String phone = userInfo.getUserName();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // The value saved is the one from getUserName, the same one charge sends as its user id.
        saveSetting(phone);
    }
}
