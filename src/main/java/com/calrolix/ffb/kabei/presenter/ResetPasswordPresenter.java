package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.UserInfoCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.request.GpsRegisterRequest;

/**
 * Validates the form and calls the register endpoint to reset the password; checkUserName saves
 * the name through SettingPresenter.
 */
public class ResetPasswordPresenter extends SettingPresenter
{
    final Context context;
    UserInfoCallback view;

    public ResetPasswordPresenter(Context c, UserInfoCallback v)
    {
        super(c);
        context = c;
        view = v;
    }

    public void checkUserName()
    {
        String userName = view.getUserName();
        if (TextUtils.isEmpty(userName))
            return;
        saveSetting(userName);
    }

    public void submitReset()
    {
        String userName = view.getUserName();
        if (TextUtils.isEmpty(userName))
            return;

        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone))
            return;

        String email = view.getEmail();
        if (TextUtils.isEmpty(email))
            return;

        // Argument order is userName, email, phone, followed by the push key and token from
        // AppConfig.
        GpsRegisterRequest.gpsRegister(context, AppConfig.serverUrl, true, userName, email, phone, AppConfig.pushAppKey, AppConfig.userToken,
                new ResetPasswordCallback(this));
    }

    @Override
    public void onSettingSaved(boolean exist)
    {
        view.setLoading(exist);
    }
}
