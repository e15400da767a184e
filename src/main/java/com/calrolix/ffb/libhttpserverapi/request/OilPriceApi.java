/*
 * Sends a setOilPrice call for the device identified by macid, with the logPrice argument sent
 * under the key oilPrice. The reply is handled by BillCallback, which is constructed with the
 * callback before the context, and is sent as a NORMAL-priority GET to the shared GetDate
 * endpoint.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class OilPriceApi {
    public static void setOilPrice(Context context,boolean cancelable,String macid,String logPrice,RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","setOilPrice");
        params.put("macid",macid);
        params.put("oilPrice",logPrice);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new BillCallback(callback,context));

    }
}
