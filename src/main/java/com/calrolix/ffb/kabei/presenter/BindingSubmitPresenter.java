package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.AddressCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.VerifyActivationRequest;

/**
 * Checks the four form fields in order and stops at the first empty one without telling the user.
 */
public class BindingSubmitPresenter extends BasePresenter
{
    final Context context;
    final AddressCallback view;

    public BindingSubmitPresenter(Context c, AddressCallback v)
    {
        context = c;
        view = v;
    }

    public void submitBinding()
    {
        String name = view.getProvince();
        if (TextUtils.isEmpty(name))
            return;

        String phone = view.getCountry();
        if (TextUtils.isEmpty(phone))
            return;

        String password = view.getPostal();
        if (TextUtils.isEmpty(password))
            return;

        String address = view.getDetail();
        if (TextUtils.isEmpty(address))
            return;

        User user = LoginRequest.getCurrentUser(context);
        if (null == user)
            return;

        String userId = user.getUserId();
        // A session set on TreeGroupPresenter overrides the logged-in user's id.
        if (null != TreeGroupPresenter.session)
            userId = TreeGroupPresenter.session.getId();

        VerifyActivationRequest.verifyActivationCode(context, AppConfig.serverUrl, true, name, phone,
                new BindDeviceCallback(this, userId, password, name, address));
    }
}
