/*
 * Base for presenters that fetch the account balance. loadBalance sends the request with a
 * BalanceCallback that calls back into onBalanceLoaded, and isNumeric is the check that callback
 * applies to price strings.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;

import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.libhttpserverapi.entity.AllBalance;
import com.calrolix.ffb.libhttpserverapi.request.BalanceRequest;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BalanceLoader extends BasePresenter {
    public void loadBalance(Context context) {
        BalanceRequest.getBalance(context, true, AppConfig.appCode, new BalanceCallback(this, context));
    }
    /**
     * BalanceCallback passes only the first record here and does not call this when the reply
     * holds no records.
     */
    abstract void onBalanceLoaded(AllBalance.Balance balance);
    /**
     * The text passes only if its BigDecimal form matches the plain decimal pattern: "+5" becomes
     * "5" and passes, "1e3" becomes "1E+3" and fails, and text BigDecimal cannot parse, such as
     * null or " 5", fails in the catch.
     */
    public static boolean isNumeric(String input) {
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String str;
        try {
            str = new BigDecimal(input).toString();
        } catch (Exception e) {
            return false;
        }
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches() == false) {
            return false;
        } else {
            return true;
        }
    }
}
