/*
 * Requests a device's voice recording history over GET, starting from a minimum time. The JSON
 * reply goes through VoiceHistoryCallback to the caller's listener. The login id, device id and
 * time come from the caller, and the page size is fixed here.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class VoiceHistoryRequest {

    public static void getVoiceHistory(Context context,
                                     boolean isShowProgress,
                                     String loginId,
                                     String macId,
                                     String minTime,
                                     com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetVoiceHistory");
        // The login id is sent under the key loingId, spelled exactly as shown.
        params.put("loingId", loginId);
        params.put("macid", macId);
        params.put("minTime", minTime);
        // The count is fixed at "20", so each call asks for at most twenty records. A caller
        // wanting more must call again with a later minTime.
        params.put("count","20");

        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new VoiceHistoryCallback(listener, context));
    }
}
