/*
 * Starts the history-track request and holds the great-circle distance helper that the track
 * parser uses to total the route length. The device id, coordinate type, time window and LBS play
 * flag are sent as string parameters. The user name, the LBS permission and the window length are
 * not sent; they go to HistoryTravelCallback, which parses the reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class HistoryApi {

    /**
     * 获取历史轨迹
     * @param context          上下文
     * @param isShowDialog     是否显示加载对画框
     * @param userName         用户名
     * @param macId            macId
     * @param mapType          坐标系
     * @param beginTime        开始时间
     * @param endTime          结束时间
     * @param lbsPlay          是否播放lbs数据 true(是) false(否)
     * @param lbsAllowed       是否允许lbs
     * @param callback         回调函数
     */
    public static void requestHistoryTravel(Context context, boolean isShowDialog, String userName, String macId, String mapType, long beginTime, long endTime, boolean lbsPlay, boolean lbsAllowed, RequestCallback callback) {
        // Unlike the status and register calls, this path carries no base address and is sent
        // through enqueueRequest rather than request.
        String url = "/GetDateServices.asmx/GetDate";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "getOneHistoryTravel");
        // Concatenating with an empty string turns every value into text, so a null macId or
        // mapType is sent as "null".
        params.put("macid", "" + macId);
        params.put("mapType", "" + mapType);
        params.put("from", "" + (beginTime));
        params.put("to", "" + endTime);
        params.put("playLBS", "" + lbsPlay);

        // endTime minus beginTime is handed over as the window length from which the callback
        // derives the stop time.
        HttpRequestManager.getInstance().enqueueRequest(context, url, isShowDialog, RequestMethod.GET, Priorities.NORMAL, params, true, false, new HistoryTravelCallback(context, userName, lbsAllowed, endTime - beginTime, callback));
    }


    // 半正矢公式计算两点间距离(米)
    public static double distanceMeters(double lon, double lat, double oLon, double oLat) {
        double EARTH_R = 6371000d;
        double halfLatDiff = (oLat - lat) * Math.PI / 180.0 / 2.0;
        double latTerm = Math.sin(halfLatDiff) * Math.sin(halfLatDiff);
        double cosProduct = Math.cos(lat * Math.PI / 180.0) * Math.cos(oLat * Math.PI / 180.0);
        double halfLonDiff = (oLon - lon) * Math.PI / 180.0 / 2.0;
        double a = latTerm + cosProduct * Math.sin(halfLonDiff) * Math.sin(halfLonDiff);

        double s = Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * EARTH_R;
        return s;
    }
}
