package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.ActionCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.CustInfoApi;
import com.calrolix.ffb.libhttpserverapi.request.UnbundlingDeviceRequest;

/**
 * Loads customer info as soon as it is built, which shows a progress indicator.
 */
public class UnbindPresenter extends BasePresenter
{
    final Context context;
    final ActionCallback view;

    public UnbindPresenter(Context c, ActionCallback v)
    {
        context = c;
        view = v;
        loadDevices(true);
    }

    public void loadDevices(boolean showProgress)
    {
        User user = LoginRequest.getCurrentUser(context);
        // With no logged-in user or an empty user id, nothing is requested.
        if (null == user || TextUtils.isEmpty(user.getUserId()))
            return;

        CustInfoApi.getCustInformation(context, showProgress, new UnitInfoCallback2(this));
    }

    public void unbindDevice()
    {
        // Unbinds only the first stored device; with no device the call is skipped silently.
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (null == device)
            return;
        UnbundlingDeviceRequest.unbundleDevice(context, true, device.getSim_id(), new UnbindCallback(this));

    }
}
