/*
 * Places a recharge order and decodes the reply. rechargePlaceAnOrder sends the request,
 * PlaceOrderCallback extracts the data object, and parseDataAndPlaceOrder turns it into a
 * DataAndPlaceOrder with its payment filled in.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.calrolix.ffb.libhttpserverapi.entity.PlaceAnOrder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OrderApi {
    /**
     * Parses in two steps: first the outer JSON into DataAndPlaceOrder, then the Data string
     * field, which itself holds JSON, into a Payment stored in payment. A null or empty Data
     * leaves payment as it was, and Gson exceptions reach the caller.
     */
    static DataAndPlaceOrder parseDataAndPlaceOrder(String json) {
        Gson gson = null;
        try {
            gson = new Gson();
            DataAndPlaceOrder one = gson.fromJson(json, new DataAndPlaceOrderType().getType());
            if (one != null) {
                if (!TextUtils.isEmpty(one.Data)) {
                    one.payment = gson.fromJson(one.Data, new PaymentType().getType());
                }
            }
            return one;
        } catch (Exception e) {
            throw e;
        }
    }

    public static void rechargePlaceAnOrder(Context context, boolean isShowDialog, PlaceAnOrder order, RequestCallback callback) {
        // Overwrites the caller's order.payType before it is copied into the parameters.
        order.payType = "APP";
        // With an empty string for %s, the result is "/GetDateServices.asmx/GetDate", the same
        // path AlarmApi and CustInfoApi pass.
        String url = String.format("%s/GetDateServices.asmx/" + "GetDate", "");

        Map map = new HashMap();
        map.put("method", "RechargePlaceAnOrder");
        map.put("count", "" + order.count);
        map.put("wareId", "" + order.wareId);
        map.put("accountId", "" + order.accountId);
        map.put("payAppId", "" + order.payAppId);
        map.put("payType", "" + order.payType);


        HttpRequestManager instance = HttpRequestManager.getInstance();
        instance.request(
                context, url, isShowDialog, RequestMethod.GET,
                Priorities.NORMAL, map, true, false, new PlaceOrderCallback(callback, context));
    }
}
