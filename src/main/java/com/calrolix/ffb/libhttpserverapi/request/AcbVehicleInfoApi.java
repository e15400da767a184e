/*
 * Sends the server's GetACBVehicleInfo method for the device given by macid, as a NORMAL-priority
 * GET to the shared GetDate endpoint. CarOwnerInfoCallback parses the reply as AllCarOwnerInfo. It
 * then passes either success or failure on to the supplied callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class AcbVehicleInfoApi {
    public static void getAcbVehicleInfo(Context context,boolean cancelable,String macid,RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","GetACBVehicleInfo");
        params.put("macid",macid);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new CarOwnerInfoCallback(callback,context));

    }
}
