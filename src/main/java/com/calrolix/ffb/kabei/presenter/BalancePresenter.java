package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.LicenseCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.request.SaleWareApi;
import com.calrolix.ffb.libhttpserverapi.request.VioServiceInfoRequest;

/**
 * Checks whether the balance covers the sale-ware price; fetches the balance first when it isn't
 * cached yet.
 */
public class BalancePresenter extends BalanceLoader
{
    final Context context;
    final LicenseCallback view;
    AllBalance.Balance balance;

    public BalancePresenter(Context c, LicenseCallback v)
    {
        context = c;
        view = v;
    }

    @Override
    void onBalanceLoaded(AllBalance.Balance data)
    {
        balance = data;
        checkBalance();
    }

    public void queryDrivingLicense()
    {
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (null == device)
            return;

        VioServiceInfoRequest.queryServiceInfo(context, true, device.getSim_id(), new DrivingLicenseCallback2(this));
    }

    public void checkBalance()
    {
        // On the first call this only loads the balance; onBalanceLoaded stores it and calls back
        // here to make the request.
        if (null == balance)
        {
            loadBalance(context);
            return;
        }

        User user = LoginRequest.getCurrentUser(context);
        if (null == user || TextUtils.isEmpty(user.getUserId()))
            return;

        SaleWareApi.getSaleWare(context, true,
                user.getUserId(), "60029",
                new BalanceCheckCallback(this));
    }
}
