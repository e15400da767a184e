/*
 * Builds a WeChat Pay request from order fields given by the caller and sends it through the
 * WeChat SDK. The constructor, or create, makes an IWXAPI for the app id, registers the app and
 * stores the fields. pay() then copies them into the PayReq and sends it. The app id and callback
 * are static, so each new instance overwrites them for all instances.
 */
package com.calrolix.ffb.wxpay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPayHelper
{
    final         IWXAPI   api;
    private       String   partnerId;
    private       String   prepayId;
    private       String   nonceStr;
    private       String   timeStamp;
    private       String   packageValue;
    private       String   sign;
    private       String   extraData;
    private       Context  context;
    /**
     * Static, shared by every instance and replaced by each constructor call.
     */
    private static PayCallback callback;
    PayReq payReq;
    private static String appId = "";

    /**
     * 支付回调
     */
    public interface PayCallback{}

    /**
     * Registers the app once here. create() builds an instance with the same arguments.
     */
    public WeChatPayHelper(Context context, String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign, String extraData, PayCallback callback)
    {
        WeChatPayHelper.appId = appId;
        api = WXAPIFactory.createWXAPI( context, WeChatPayHelper.appId);
        payReq = new PayReq();
        api.registerApp(WeChatPayHelper.appId);
        this.context = context;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.packageValue = packageValue;
        this.sign = sign;
        this.extraData = extraData;
        WeChatPayHelper.callback = callback;
    }

    public static WeChatPayHelper create(Context context, String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign, String extraData, PayCallback callback){
        return new WeChatPayHelper(context, appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign, extraData, callback);
    }

    /**
     * Copies the stored fields unchanged into the request and sends it at once. The sign is passed
     * through as given and is not computed here.
     */
    private void populateRequest(){
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.packageValue = packageValue;
        payReq.sign = sign;
        payReq.extData = "app data";
        sendRequest();
    }

    private void sendRequest(){
        // Registers again before each send, using the current static app id.
        api.registerApp(appId);
        api.sendReq(payReq);
    }

    public void pay(){
        populateRequest();
    }


}
