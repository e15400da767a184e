/*
 * Formats a numeric string from the server with the given DecimalFormat pattern and shows it on
 * the StatusPoller's view. Failures show the server message instead.
 */
package com.calrolix.ffb.kabei.presenter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class DecimalCallback extends NetworkCallback {
    final StatusPoller owner;
    final String pattern;

    DecimalCallback(StatusPoller owner, String pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public void onSuccess(Object result) {
        String success = (String) result;
        // Null or empty results leave the view untouched.
        if (!TextUtils.isEmpty(success)) {
            DecimalFormat df = new DecimalFormat(pattern);
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // The decimal separator is fixed to '.' whatever the default locale uses. The other
            // symbols still come from the default locale.
            dfs.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(dfs);
            // The fraction is dropped before formatting, so "123.9" becomes 123; with pattern
            // "0.00" the view gets "123.00". A non-numeric string makes parseDouble throw.
            int carMileage = (int) Double.parseDouble(success);
            String format = df.format(carMileage);
            owner.view.onText(format);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums errorReason, String errorMessage) {
        owner.showMessage(owner.context, errorMessage);
    }
}
