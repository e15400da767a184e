/*
 * Requests GetRechargeSaleWare for a user id, sent under the key userId, as a NORMAL-priority GET
 * to the shared GetDate endpoint. The reply is parsed as AllSaleWare and delivered through
 * SaleWareCallback, unlike SaleWareApi, which uses a different handler.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class RechargeSaleWareApi {
    public static void getRechargeSaleWare(Context context,boolean cancelable,String userId,RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","GetRechargeSaleWare");
        params.put("userId",userId);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new SaleWareCallback(callback,context));
    }
}
