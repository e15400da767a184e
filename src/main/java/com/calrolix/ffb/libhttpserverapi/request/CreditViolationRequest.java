/*
 * Queries credit violations for one vehicle and sends the query as a GET to the GetDate endpoint.
 * The plate, VIN, engine number and city come from the driving-licence entity, and the caller
 * supplies sign and secretOrder. CreditViolationCallback handles the reply.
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

public class CreditViolationRequest {

    public static void creditViolationInquiry(Context context, boolean allWeather, String sign, String secretOrder, AllDrivingLicense.DrivingLicense drivingLicense, RequestCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("method", "CreditViolationInquiry");
        // These values are put as they are rather than through string concatenation, so null
        // fields stay null in the map.
        params.put("sign", sign);
        params.put("plateNo", drivingLicense.getPlateNumber());
        params.put("vinNo", drivingLicense.getVINNumber());
        params.put("engineNo", drivingLicense.getEngineNumber());
        params.put("city", drivingLicense.getCity());
        params.put("secretOrder", secretOrder);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate",
                allWeather, RequestMethod.GET, Priorities.NORMAL, params, true, false,new CreditViolationCallback(callback, context));
    }

}
