/*
 * Creates a WeChatExtensionOrder by sending a GET through the manager's request method, with
 * DataAndPlaceOrderCallback receiving the reply. It also offers the package-visible parseOrder,
 * which decodes an order reply in two stages. First the outer DataAndPlaceOrder is read, then its
 * Data field, which holds JSON as text, is parsed again into a Payment.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.DataAndPlaceOrder;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WeChatOrderRequest {
    static DataAndPlaceOrder parseOrder(String json) {
        try {
            Gson gson = new Gson();
            // Stage one reads the whole reply into a DataAndPlaceOrder, using the type from the
            // token.
            Type type = new DataAndPlaceOrderTypeToken().getType();
            DataAndPlaceOrder orderData = gson.fromJson(json, type);
            // Stage two runs only when Data holds non-empty text. For null or empty Data, this
            // method leaves payment untouched.
            if (orderData != null && !TextUtils.isEmpty(orderData.Data)) {
                type = new PaymentTypeToken().getType();
                // An example Data value is the text "{...}", a JSON object written inside a
                // string. It is decoded a second time and stored on payment.
                orderData.payment = gson.fromJson(orderData.Data, type);
            }
            return orderData;
        } catch (Exception e) {
            // Gson's parse exceptions are unchecked and propagate unchanged to whoever called
            // parseOrder.
            throw e;
        }
    }

    /**
     * 微信支付创建订单
     *
     * @param context
     * @param sim_ids       SIM卡号（即此前绑定时设备的SIM卡号）
     * @param wareId        商户商品ID
     * @param payAppId      APPID
     * @param deviceService 设备服务类型
     * @param Price         服务价格
     * @param callback
     */
    public static void sendWeChatOrder(Context context,
                                       boolean isTest,
                                       String sim_ids, String wareId, String payAppId, String deviceService, String Price,
                                       RequestCallback callback) {
        // Formatting with an empty prefix leaves the path as /GetDateServices.asmx/GetDate, the
        // same path the other builders use.
        String reqUrl = String.format("%s/GetDateServices.asmx/GetDate", "");
        Map<String, Object> params = new HashMap<>();
        params.put("method", "WeChatExtensionOrder");
        params.put("sim_ids", sim_ids);
        params.put("wareId", wareId);
        params.put("payAppId", payAppId);
        // openId is always sent empty, and payType is fixed to APP. Only the five caller arguments
        // change from one order to the next.
        params.put("openId", "");
        params.put("deviceService", deviceService);
        params.put("Price", Price);
        params.put("payType", "APP");
        // The caller's isTest flag is passed through here, unlike the builders that fix it.
        HttpRequestManager.getInstance().request(
                context,reqUrl, isTest, RequestMethod.GET, Priorities.NORMAL, params, true, false, new DataAndPlaceOrderCallback(callback, context));
    }
}
