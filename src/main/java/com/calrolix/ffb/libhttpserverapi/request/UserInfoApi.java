/*
 * Updates one user field through SetUserInfo by sending a type plus a field name and value. The
 * raw string reply comes back through UserInfoCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class UserInfoApi {
    public static void setUserInfo(Context context, boolean cancelable, String type, String fieldName, String fieldValue, RequestCallback callback){
        Map<String,Object> params=new HashMap<>();
        params.put("method","SetUserInfo");
        // Each value is built by concatenating with an empty string, so a null argument is sent as
        // the text null rather than left out.
        params.put("fieldName",""+fieldName);
        params.put("fieldValue",""+fieldValue);
        params.put("type",""+type);
        HttpRequestManager.getInstance().request(context,"/GetDateServices.asmx/GetDate",cancelable,RequestMethod.GET, Priorities.NORMAL, params,true,false,new UserInfoCallback(callback,context));
    }
}
