/*
 * Sends the SetGpsUserFullNameAndPlateNumber method with the device id, engine number, VIN, full
 * name and plate number from one FullNameAndPlateNumber. The request goes as a GET on the GetDate
 * endpoint, handled by SetUserNameCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.entity.FullNameAndPlateNumber;

import java.util.HashMap;
import java.util.Map;

public class SetUserNameRequest {

    public static void requestSetUserName(Context context, boolean payFor, FullNameAndPlateNumber plateNumber, final RequestCallback callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "SetGpsUserFullNameAndPlateNumber");
        // Each value is joined with an empty string, so a null getter result is sent as the text
        // null rather than left out. The plateNumber argument itself must not be null.
        requestParams.put("macid", plateNumber.getMacid() + "");
        requestParams.put("EngineNumber", plateNumber.getEngineNumber() + "");
        requestParams.put("VINNumber", plateNumber.getVinNumber() + "");
        requestParams.put("fullName", plateNumber.getFullName() + "");
        requestParams.put("plateNumber", plateNumber.getPlateNumber() + "");

        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate",
                payFor, RequestMethod.GET, Priorities.NORMAL, requestParams, true, false,
                new SetUserNameCallback(callback, context));
    }

}
