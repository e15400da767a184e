/*
 * Fetches a custom tree by id through the GetCustomTreeById method, and TreeGroupCallback passes
 * the parsed AllTreeGroup to the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取自定义树形结构
 */
public class CustomTreeRequest {

    /**
     * The parameter order differs from the other request methods in this package: id comes before
     * showProgressDialog, so positional calls must match it.
     */
    public static void getCustomTreeById(final Context context, String id, boolean showProgressDialog,final RequestCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("method","GetCustomTreeById");
        params.put("id",id);
        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
                Priorities.NORMAL, params, true, false, new TreeGroupCallback(callback, context));
    }

}
