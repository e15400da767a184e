/*
 * Turns the history-track reply into a History result. It reads the Point string of the first data
 * entry and splits it into per-fix records, building one DeviceInfo per fix. Each fix is stored in
 * the local history table while the route length and short time gaps are summed. An empty data
 * list or Point string ends in a NODATA failure, and any parse exception ends in a DATA_ERROR
 * failure; both reach the caller's callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.entity.History;
import com.galdeno.db.dao.Dao;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class HistoryTravelCallback extends JsonResponseHandler<String> {
    final String userName;
    final boolean lbsAllowed;
    final long totalDuration;
    final Context context;
    final RequestCallback callback;

    HistoryTravelCallback(Context context, String userName, boolean lbsAllowed, long totalDuration, RequestCallback callback) {
        this.context = context;
        this.userName = userName;
        this.lbsAllowed = lbsAllowed;
        this.totalDuration = totalDuration;
        this.callback = callback;
    }

    @Override
    public void onParsed(String url, String jsonData) {
        try {
            LogUtils.d("getDeviceListByCustomId", jsonData.toString());
            List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
            try {
                JSONArray jo = new JSONObject(jsonData).getJSONArray("data");
                if (jo == null || jo.length() == 0) {
                    onFailure(NetworkReasonEnums.NODATA, context.getString(R.string.str_no_data));
                } else {
                    // Only the first entry of the data array is read; its Point value holds all
                    // fixes, separated by semicolons.
                    String s = jo.getJSONObject(0).getString("Point");
                    if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.substring(0, s.length()))) {
                        onFailure(NetworkReasonEnums.NODATA, context.getString(R.string.str_no_data));
                        return;
                    }
                    String[] geo = s.substring(0, s.length()).split(";");

                    DecimalFormat df = new DecimalFormat("#0.00");

                    double distance = 0;

                    // These are sentinels for "no previous fix". A coordinate of 1000 lies outside
                    // any valid latitude or longitude, so the first fix adds neither a gap nor a
                    // distance.
                    long lastGMTTime = -1000l;
                    double oLon = 1000, oLat = 1000;

                    long totalStopTime = 0;

                    Dao dao = DaoProvider.getInstance(context).getHistory();
                    // Clearing the table before the loop makes each reply replace the stored track
                    // instead of appending to it.
                    dao.deleteAll();
                    DeviceInfo orgDevice = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());

                    int num = 1;
                    for (int i = 0; i < geo.length; i++) {
                        DeviceInfo entity = new DeviceInfo();
                        entity.setUser_name(userName);
                        entity.setIconType(orgDevice.getIconType());

                        // Each record is comma-separated: 0 longitude, 1 latitude, 2 timestamp, 3
                        // speed, 4 the value for setHangxiang, 5 alarm text, and an optional 6
                        // signal type. A record with fewer than six fields throws, and the whole
                        // reply fails with DATA_ERROR.
                        String[] str = geo[i].split(",");
                        double lat = Double.valueOf(str[1]);
                        double lon = Double.valueOf(str[0]);
                        long GMTTime = Long.valueOf(str[2]);
                        String msg = str[5];

                        entity.setHistoryOtherMsg(msg);//报警信息
                        // Gaps of at most 180000 between consecutive timestamps are added up. For
                        // example, fixes at 0, 60000 and 400000 add the 60000 gap and skip the
                        // 340000 gap.
                        if (lastGMTTime != -1000l) {
                            long thisTime = GMTTime - lastGMTTime;
                            //3分钟没有刷新数据,处理为停止了
                            if (thisTime <= 180000) {
                                totalStopTime += thisTime;
                            }
                        }
                        if (oLat != 1000.0 && oLon != 1000.0) {
                            distance += HistoryApi.distanceMeters(lon, lat, oLon, oLat);
                        }

                        entity.setLat(lat);
                        entity.setLng(lon);
                        entity.setSim_id(str[2]);
                        entity.setDatetime(Long.valueOf(str[2]));
                        entity.setHeart_time(Long.valueOf(str[2]));
                        entity.setSys_time(Long.valueOf(str[2]));
                        entity.setSu(str[3]);

                        String setSignalType = "0";
                        // A missing field 6 throws, and that exception is swallowed, so the signal
                        // type stays "0".
                        try{
                            setSignalType = str[6];
                        }catch(Exception e){

                        }
                        entity.setSetSignalType(setSignalType);
                        entity.setMore(false);

                        entity.setMotionState("2");//默认位移数据
                        // The speed text is formatted with two decimals, so a field 3 of "12.5"
                        // becomes "12.50km/h".
                        entity.setMotionDescription(df.format(Double.parseDouble(str[3])) + "km/h");
                        entity.setHangxiang(Float.valueOf(str[4]));

                        // When LBS is allowed, fixes of signal type 16 or 1 are relabelled. The
                        // user name becomes the serial-number string plus a counter that starts at
                        // 1 and counts only these fixes. The motion state is set to "0", and the
                        // description becomes LBS or WIFI instead of the speed.
                        if (lbsAllowed) {
                            if (setSignalType.equals("16") || setSignalType.equals("1")) {
                                entity.setUser_name(context.getString(R.string.str_serial_number) + num);
                                num++;

                                entity.setMyLoc(false);
                                entity.setEnable(true);
                                entity.setExpire(false);
                                entity.setMotionState("0");
                                if (setSignalType.equals("16")) {
                                    entity.setMotionDescription("LBS");
                                } else {
                                    entity.setMotionDescription("WIFI");
                                }
                            }
                        }
                        deviceInfos.add(entity);
                        dao.insert(entity);

                        oLat = lat;
                        oLon = lon;
                        lastGMTTime = GMTTime;
                    }

                    LogUtils.d("distance", "distance=" + distance + " totalStopTime=" + totalStopTime);

                    History history = new History();
                    history.setCarInfos(deviceInfos);
                    history.setDistance(distance);
                    // The reported stop time is the window length minus the summed short gaps; a
                    // 3600000 window with 600000 of short gaps gives 3000000.
                    history.setTotalStopTime(totalDuration - totalStopTime);
                    // If the caller's onSuccess throws, the inner handler catches it and a
                    // DATA_ERROR failure follows.
                    callback.onSuccess(history);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnum, String message) {
        callback.onFailure(reasonEnum, message);
    }
}
