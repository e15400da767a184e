/*
 * Queues a GetCommandResults call for one device and one command number, and lets
 * CmdResultsCallback handle the reply. Unlike the other requests here, that callback is built
 * without a Context.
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
 * 获取命令执行结果
 */
public class CommandResultsRequest {

    public static void getCommandResults(final Context context, boolean showProgressDialog, String macid, String cmdNo, final RequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method","GetCommandResults");
        // Both ids are concatenated with "", so a null macid or cmdNo is sent as the text "null".
        params.put("macid","" + macid);
        params.put("cmdNo","" + cmdNo);


        HttpRequestManager.getInstance().enqueueRequest(context, "/GetDateServices.asmx/GetDate", showProgressDialog, RequestMethod.GET,
               Priorities.NORMAL, params, true, false, new CmdResultsCallback(callback));
    }

}
