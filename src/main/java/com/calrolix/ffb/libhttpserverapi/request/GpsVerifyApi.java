/*
 * Asks a GPS server, addressed by the caller-supplied IP, to send a verification code to a phone
 * number through GPSSendVerifyMessage. The reply is handled by SendVerifyCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * discription：<br >Gps给手机发送验证码
 */
public class GpsVerifyApi {
    /**
     * 设置GPS客户发送手机验证码
     * @param context 上下文
     * @param IP gps的ip
     * @param pnumber 手机号
     * @param callback 回调
     */
    public static void sendGpsVerifyMessage(Context context,String IP, boolean cancelable, String pnumber, RequestCallback callback){
        // The IP string is used verbatim as the prefix, so it must already contain any scheme and
        // port and must not end in a slash. A null IP puts the text null in front of the path.
        String url=String.format("%s/GetDateServices.asmx/GetDate",IP);
        Map<String,Object> params=new HashMap<>();
        params.put("method","GPSSendVerifyMessage");
        params.put("telNumber",pnumber);
        // Unlike the other requests in this package, this one passes a full URL and sets the first
        // of the two trailing flags to false.
        HttpRequestManager.getInstance().request(context,url,cancelable,RequestMethod.GET, Priorities.NORMAL, params,false,false,new SendVerifyCallback(callback,context));
    }
}
