/*
 * Requests GetSaleWare for a user and a ware. The reply is parsed as AllEquipmentAccessSaoeWare
 * through EquipmentAccessSaoeCallback, not SaleWareCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class SaleWareApi {
    public static void getSaleWare(Context context, boolean cancelable, String userid, String macid, RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","GetSaleWare");
        params.put("userId",userid);
        // The macid argument is sent under the key wareId, and string concatenation turns a null
        // macid into the text null rather than a null value.
        params.put("wareId",""+macid);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new EquipmentAccessSaoeCallback(callback,context));
    }
}
