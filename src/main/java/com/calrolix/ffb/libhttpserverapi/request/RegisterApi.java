/*
 * Sends a device registration as a POST to the RegisterNew service under the base address taken
 * from the Registers entity. The entity's phone, device id, car number and password go in as form
 * fields, and the reply is handed to RegisterCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.Registers;

import java.util.HashMap;
import java.util.Map;

public class RegisterApi {

    /**
     * 设备注册
     * @param context          上下文
     * @param entity           请求实体
     * @param callback         回调函数
     */
    public static void registerDevice(Context context, Registers entity, RequestCallback callback) {
        String url = entity.getUrl() + "/GetDateServices.asmx/RegisterNew";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserName", entity.getPhone());
        params.put("Macid", entity.getDeviceId());
        params.put("PlaterNumber", entity.getCarNum());
        params.put("Password", entity.getPwd());

        // The loading-dialog flag, which is the third argument in the status call as well, is
        // fixed to true here.
        HttpRequestManager.getInstance().request(context, url, true, RequestMethod.POST, Priorities.NORMAL, params, false, false, new RegisterCallback(callback, context));
    }


}
