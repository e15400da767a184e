package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.EquipmentStateCallback;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;
import com.calrolix.ffb.libhttpserverapi.request.CreditViolationRequest;
import com.calrolix.ffb.libhttpserverapi.request.SaleWareApi;
import com.calrolix.ffb.libhttpserverapi.request.VioServiceInfoRequest;

/**
 * Loads a driving license and balance for the first stored device; the license is cached in
 * drivingLicense and reused on later queries, and the balance stays null until onBalanceLoaded
 * runs.
 */
public class ViolationPresenter2 extends BalanceLoader
{
    final Context context;
    final EquipmentStateCallback view;
    AllDrivingLicense.DrivingLicense drivingLicense;
    AllBalance.Balance balance;

    public ViolationPresenter2(Context c, EquipmentStateCallback v)
    {
        context = c;
        view = v;
    }

    public void queryViolation(boolean showProgress)
    {
        // Once a license is cached, the service-info lookup is skipped and the VIN from that
        // license is used directly.
        if (null != drivingLicense)
        {
            queryByVin(showProgress, drivingLicense.getVINNumber());
            return;
        }

        // Returns silently when no device is stored, so nothing reaches the view.
        DeviceInfo device = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        if (null == device)
            return;
        VioServiceInfoRequest.queryServiceInfo(context, true, device.getSim_id(),
               new DrivingLicenseCallback(this, showProgress));
    }

    private void requestViolationRecords(AllDrivingLicense.DrivingLicense license)
    {
        CreditViolationRequest.creditViolationInquiry(context, true, "rViolation",
                "", license, new ViolationCallback2(this));
    }

    void queryByVin(boolean showProgress, String vinNo)
    {
        if (TextUtils.isEmpty(vinNo))
            return;

        // Sends the cached license, not vinNo; vinNo only gates the call, so an empty VIN stops
        // the request.
        requestViolationRecords(drivingLicense);
    }

    @Override
    void onBalanceLoaded(AllBalance.Balance data)
    {
        // Stores the balance before calling loadUserBalance, so that call takes the request branch
        // and does not load the balance again.
        balance = data;
        loadUserBalance();
    }

    public void loadUserBalance()
    {
        // With no balance yet, this loads it and returns; the sale-ware request runs once
        // onBalanceLoaded calls back.
        if (null == balance)
        {
            loadBalance(context);
            return;
        }

        User user = LoginRequest.getCurrentUser(context);
        if (null == user || TextUtils.isEmpty(user.getUserId()))
            return;

        SaleWareApi.getSaleWare(context, true,
                user.getUserId(), "60011",
                new EquipmentAccessCallback(this));
    }
}
