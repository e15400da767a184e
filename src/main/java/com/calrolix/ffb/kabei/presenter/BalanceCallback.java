/*
 * Handles the balance request's reply by copying the first balance record's phone, SMS and service
 * prices into AppConfig's shared static fields, then handing that record to the loader. A failure
 * only shows the message it carries.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;

import java.util.List;

class BalanceCallback extends NetworkCallback {

    final BalanceLoader loader;
    final Context context;

    BalanceCallback(BalanceLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onSuccess(Object o) {
        AllBalance allBalance = (AllBalance) o;
        List<AllBalance.Balance> balanceList = allBalance.getData();
        // An empty list ends here, so onBalanceLoaded is not called and AppConfig keeps its
        // earlier values.
        if (balanceList.size() <= 0) {
            return;
        }
        AllBalance.Balance balance = balanceList.get(0);
        // A price is copied only if it is non-empty and passes isNumeric, so "abc" leaves
        // dashValue as it was while "0.10" replaces it; the same rule holds for the next two
        // fields.
        if (!TextUtils.isEmpty(balance.PhoneUnitPrice) && BalanceLoader.isNumeric(balance.PhoneUnitPrice)) {
            AppConfig.dashValue = balance.PhoneUnitPrice;
        }

        if (!TextUtils.isEmpty(balance.SMSUnitPrice) && BalanceLoader.isNumeric(balance.SMSUnitPrice)) {
            AppConfig.dashLabel = balance.SMSUnitPrice;
        }

        if (!TextUtils.isEmpty(balance.ServicePrice) && BalanceLoader.isNumeric(balance.ServicePrice)) {
            AppConfig.dashPlaceholder = balance.ServicePrice;
        }

        // Called after the AppConfig updates, so code reacting to onBalanceLoaded can already read
        // the new prices.
        loader.onBalanceLoaded(balance);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String msg) {
        loader.showMessage(context, msg);
    }
}
