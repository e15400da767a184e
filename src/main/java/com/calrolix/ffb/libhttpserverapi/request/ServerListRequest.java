/*
 * Fetches the server list for a given version over GET and routes the JSON reply through
 * ServerInfoCallback to the caller's listener. The progress indicator is always requested, with no
 * flag for the caller.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取server列表
 */
public class ServerListRequest {

    public static void getServerList(Context context,
                                     String version,
                                     com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        // Unlike most requests here, this URL is a full address with a host. Correspondingly, the
        // seventh request argument below is false rather than true.
        String url = "http://api.server.example/GetDateServices.asmx/GetDate?method=AListOfServers";
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        HttpRequestManager.getInstance().request(context,
                url,
                true,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                false,
                false,
                new ServerInfoCallback(listener, context));
    }
}
