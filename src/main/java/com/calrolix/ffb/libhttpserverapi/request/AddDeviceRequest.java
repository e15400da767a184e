/*
 * Builds the parameter map for the server's AddDeviceForKB method from a BindingDevicesWithCarInfo
 * and queues it on the shared HttpRequestManager, which delivers the response through
 * AddDeviceCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.BindingDevicesWithCarInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册设备
 */
public class AddDeviceRequest {

    /**
     * Every field of info is read through its getters, so info must not be null. The argument in
     * the position where the other requests pass showProgressDialog is fixed to true here.
     */
    public static void addDevice(final Context context, BindingDevicesWithCarInfo info, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","AddDeviceForKB");
        params.put("login_id",info.getLogin_id());
        params.put("Platenumber",info.getPlateNumber());
        params.put("Macid",info.getMacId());
        params.put("Brand",info.getBrand());
        params.put("VINNumber",info.getVinNumber());
        params.put("EngineNumber",info.getEngineNumber());

        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", true, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new AddDeviceCallback(callback, context));
    }

}
