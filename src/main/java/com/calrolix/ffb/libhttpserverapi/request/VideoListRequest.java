/*
 * Requests a device's video list over GET, limited by a count and a minimum time. The JSON reply
 * goes through VideoListCallback to the caller's listener, and the method returns before any reply
 * arrives.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频列表
 */
public class VideoListRequest {

    public static void getVideoList(Context context,
                            boolean isShowProgress,
                            String macId,
                            String count,
                            String minTime,
                            com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        String url = "/GetDateServices.asmx/GetDate";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "GetVideoList");
        params.put("macid", macId);
        // The keys Count and MinTime are capitalized, unlike minTime in other requests here, and
        // are sent exactly as written. Both values are passed through as the caller's strings,
        // with no conversion.
        params.put("Count", count);
        params.put("MinTime", minTime);

        // The path has no host, and the seventh argument is true, as in the other bare-path calls.
        HttpRequestManager.getInstance().request(context,
                url,
                isShowProgress,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                true,
                false,
                new VideoListCallback(listener, context));
    }
}
