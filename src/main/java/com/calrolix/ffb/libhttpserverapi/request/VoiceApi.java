/*
 * Deletes voice records through the shared GetDate path; DeleteVoiceCallback passes the raw string
 * reply back.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class VoiceApi {
    public static void deleteVoice(Context context, boolean showDialog, String ids, String userId,  RequestCallback callback) {
        Map map = new HashMap();
        map.put("method", "DeleteSingleVoice");
        // ids is sent as one string, and the user id goes under the key "loingId". The "" prefix
        // turns a null argument into the text "null".
        map.put("ids", "" + ids);
        map.put("loingId", "" + userId);

        HttpRequestManager httpRequestManager = HttpRequestManager.getInstance();
        httpRequestManager.request(context, "/GetDateServices.asmx/GetDate", showDialog, RequestMethod.GET, Priorities.NORMAL, map, true, false, new DeleteVoiceCallback(callback, context));
    }
}
