/*
 * Requests multimedia records through the shared GetDate path, with results delivered to
 * MultimediaRecordCallback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class MultimediaApi {
    public static void getMultimediaRecords(Context context, boolean parent, String desnId, String multimediaType, String maxTime, RequestCallback callback) {
        Map map = new HashMap();
        map.put("method", "GetMultimediaRecords");
        // Values go in as given, without the "" prefix some other request classes use, so a null
        // argument stays a null map value, which HashMap accepts. desnId is sent as userId and
        // multimediaType as target.
        map.put("userId", desnId);
        map.put("target", multimediaType);
        map.put("maxTime", maxTime);

        HttpRequestManager.getInstance().request(
                context, "/GetDateServices.asmx/GetDate", parent, RequestMethod.GET,
                Priorities.NORMAL, map, true, false, new MultimediaRecordCallback(callback, context));
    }
}
