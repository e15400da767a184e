/*
 * Builds the AppAddVehicleFiles query from a driving-license entity and a customer id, then hands
 * a GET on the shared GetDate endpoint to the HttpRequestManager singleton. The reply goes to a
 * RawTextCallback that wraps the caller's callback. The method returns nothing, so the caller
 * learns the outcome only through that callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.AllDrivingLicense;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加车辆（车辆建档列表）
 * <p/>
 * 添加车辆
 * params: method	AppAddVehicleFiles
 * plateNumber	车牌号
 * engineNumber	发动机号
 * vINNumber	VIN号
 * city
 * custid
 */
public class AddVehicleFilesRequest {
    public static void addVehicleFiles(Context context,
                                       boolean isTest,
                                       AllDrivingLicense.DrivingLicense drivingLicense,
                                       String customId,
                                       RequestCallback callback) {
        // Every value is turned into text with + "", so a null getter result or a null customId is
        // sent as the four-letter text null.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "AppAddVehicleFiles");
        params.put("plateNumber", drivingLicense.getPlateNumber() + "");
        params.put("engineNumber", drivingLicense.getEngineNumber() + "");
        params.put("vINNumber", drivingLicense.getVINNumber() + "");
        params.put("city", drivingLicense.getCity() + "");
        params.put("custid", customId + "");

        String reqUrl = "/GetDateServices.asmx/GetDate";
        // The caller's isTest flag is passed straight through. The two trailing booleans, true
        // then false, are the same pair every builder here passes.
        HttpRequestManager.getInstance().enqueueRequest(
                context,
                reqUrl,
                isTest,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false, new RawTextCallback(callback, context));
    }
}
