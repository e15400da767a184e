/*
 * Formats a numeric string returned by a request with the pattern given at construction, then
 * passes the text to the presenter's view. Empty replies are ignored, and failures show the
 * message through the presenter.
 */
package com.calrolix.ffb.kabei.presenter;

import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class DecimalFormatCallback extends NetworkCallback {
    final VerifyCodePresenter owner;
    final String pattern;

    DecimalFormatCallback(VerifyCodePresenter presenter, String str) {
        owner = presenter;
        pattern = str;
    }

    @Override
    public void onResponse(Object response) {
        String value = (String) response;
        if (!TextUtils.isEmpty(value)) {
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            // Fixing the separator to '.' keeps the output independent of the device locale, which
            // matters when the pattern has fraction digits.
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            double mileage = Double.parseDouble(value);
            // The cast drops the fraction before formatting: "12.9" becomes 12, so a pattern of
            // "0.00" yields "12.00".
            String valueStr = decimalFormat.format((int) mileage);
            owner.view.onMessage(valueStr);
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        owner.showMessage(owner.context, message);
    }
}
