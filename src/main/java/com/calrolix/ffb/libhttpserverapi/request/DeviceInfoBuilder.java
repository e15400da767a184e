/*
 * Turns a raw device-list response into DeviceInfo rows stored through a DAO, and runs as a
 * Runnable on the thread that DeviceListLoader starts. Each record is a list of strings, and the
 * response's Key supplies the index of every named column, so each field is read by position
 * through it. For each record it works out a motion state and description from the server,
 * heartbeat and position times and the speed. It then picks coordinates by signal type, parses
 * battery, expiry and a sort letter, and inserts the row. The callback gets the last built
 * DeviceInfo on success, null for missing or empty input, and a failure when the response reports
 * an error or any parsing throws.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.errors.ErrorMessages;
import com.calrolix.ffb.libhttpserverapi.R;
import com.calrolix.ffb.libhttpserverapi.utils.PinyinHelper;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.db.dao.Dao;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DeviceInfoBuilder implements Runnable {
    /**
     * Parsed server response. Its isSuccess flag picks between building rows and reporting the
     * server's error code.
     */
    final AllDevicesRaw rawDevices;
    final Context context;
    final RequestCallback callback;
    /**
     * Selects the target table. True writes into the user-devices DAO and leaves groups alone.
     * False writes into the devices DAO and first rebuilds the groups table.
     */
    final boolean useCache;

    DeviceInfoBuilder(AllDevicesRaw raw, Context context, RequestCallback callback, boolean useCache) {

        this.rawDevices = raw;
        this.context = context;
        this.callback = callback;
        this.useCache = useCache;
    }

    @Override
    public void run() {
        // One outer try covers the whole list. Any bad number, short record or missing index in
        // any record aborts the run with DATA_ERROR, and rows inserted for earlier records stay in
        // the DAO.
        try {
            PinyinHelper pinyinHelper = PinyinHelper.getInstance();
            if (rawDevices.isSuccess()) {
                // The data is cast through a raw List and only its first element is used. An empty
                // list makes get(0) throw, which ends in the DATA_ERROR branch.
                List<AllDevicesRaw.DevicesRaw> datas = (List) rawDevices.getData();
                // Null data, null records or a null Key each report success with null and leave
                // the database untouched.
                if (datas == null) {
                    callback.onSuccess(null);
                    return;
                }
                AllDevicesRaw.DevicesRaw devicesRaw = datas.get(0);
                List<List<String>> lists = devicesRaw.getRecords();
                if (lists == null) {
                    callback.onSuccess(null);
                    return;
                }
                AllDevicesRaw.Key key = devicesRaw.getKey();
                if (key == null) {
                    callback.onSuccess(null);
                    return;
                }

                int dataSize = lists.size();

                // One DeviceInfo instance is filled and inserted for every record. A field that a
                // branch does not set keeps the previous record's value. After the loop it holds
                // the last record, and that is what the callback receives.
                DeviceInfo deviceInfo = new DeviceInfo();
                // Used only to format the heartbeat time for the not-enabled test below, in the
                // device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Dao deviceDao;
                if (useCache) {
                    deviceDao = DaoProvider
                            .getInstance(context).getUserDevices();
                } else {
                    deviceDao = DaoProvider
                            .getInstance(context).getDevices();
                    // Without cache the groups table is rebuilt: it is cleared, seeded with a
                    // group of id 0 named by the default-group string, then filled with the
                    // response's groups. This happens before the empty-list check, so it also runs
                    // when there are no records.
                    Dao daoGroups = DaoProvider.getInstance(context)
                            .getGroups();
                    AllDevicesRaw.Groups group = new AllDevicesRaw.Groups();
                    group.setId("0");
                    group.setName(context.getString(R.string.str_default_group));
                    daoGroups.deleteAll();
                    daoGroups.insert(group);
                    daoGroups.insertAll(devicesRaw.getGroups());

                }
                // An empty record list clears both the chosen DAO and the user-devices DAO and
                // reports success with null.
                if (dataSize <= 0) {
                    deviceDao.deleteAll();
                    DaoProvider.getInstance(context).getUserDevices().deleteAll();
                    callback.onSuccess(null);
                    return;
                }
                // Pattern for the voltage text. For example 12.5 formats as 12.50, and 0.5 formats
                // as .50 because the integer digit is optional.
                DecimalFormat df = new DecimalFormat("#.00");

                long start = System.currentTimeMillis();

                // The target table is cleared once before the loop, so afterwards it holds only
                // this response's records.
                deviceDao.deleteAll();
                for (int i = 0; i < dataSize; i++) {

                    List<String> list = lists.get(i);

                    long datetime = Long.parseLong(list.get(key
                            .getDatetime()));
                    // localDeviceTime and heartTime both come from the heart_time column. One is
                    // used for the date-string test and the other for arithmetic.
                    long localDeviceTime = Long.parseLong(list
                            .get(key.getHeart_time()));
                    String local = sdf.format(new Date(localDeviceTime));
                    long serverTime = Long.parseLong(list
                            .get(key.getServer_time()));

                    long heartTime = Long.parseLong(list
                            .get(key.getHeart_time()));
                    double speed = Double.parseDouble(list
                            .get(key.getSu()));
                    // Milliseconds from the last heartbeat to the server time. The offline test
                    // below compares it with 25 minutes.
                    long heartTime20M = serverTime - heartTime;
                    // A record counts as not enabled when its heartbeat time formats to exactly
                    // this string or its speed column is the text -9. It gets state 0 and the
                    // heartbeat gap as its duration. Because isEnable is false, the expiry step
                    // later never marks it expired or shows time left.
                    if (local.equals("1970-01-01 08:00:00")
                            || list.get(key.getSu()).equals("-9")) {
                        // 未启用
                        deviceInfo.setMotionState("0");
                        deviceInfo
                                .setMotionDescription(context
                                        .getString(R.string.str_isNotEnabled));
                        deviceInfo.setEnable(false);
                        deviceInfo.setTotleTime(heartTime20M);
                        deviceInfo
                                .setTotleTimeDescription(DateFormatter
                                        .getInstance().formatDuration(
                                                context, heartTime20M));

                    } else {
                        deviceInfo.setEnable(true);
                        // 25 * 60 * 1000 = 1,500,000 ms. A longer gap since the heartbeat means
                        // offline, state 0. The motion description reads label(duration), and the
                        // duration description puts the label and the duration on two lines.
                        if (heartTime20M > 25 * 60 * 1000) {
                            // 离线
                            deviceInfo.setMotionState("0");

                            deviceInfo.setTotleTime(heartTime20M);
                            String totleTime = DateFormatter.getInstance()
                                    .formatDuration(context,
                                            heartTime20M);

                            deviceInfo
                                    .setMotionDescription(context
                                            .getString(R.string.str_off_line) + "(" + totleTime + ")");
                            deviceInfo.setTotleTimeDescription((context
                                    .getString(R.string.str_off_line) + "\n" + totleTime));

                        } else {
                            // Time since the last position fix, on server time. Over 300,000 ms
                            // means static, state 1. For example, a server time of 1,000,600,000
                            // and a datetime of 1,000,000,000 give 600,000 ms, so the record is
                            // static with a ten-minute duration.
                            long stopTime = serverTime
                                    - datetime;
                            if (stopTime > 5 * 60 * 1000) {
                                // 静止
                                deviceInfo.setMotionState("1");
                                deviceInfo.setTotleTime(stopTime);

                                String totleTime = DateFormatter.getInstance()
                                        .formatDuration(context,
                                                stopTime);
                                deviceInfo
                                        .setMotionDescription(context
                                                .getString(R.string.str_static) + "(" + totleTime + ")");
                                deviceInfo.setTotleTimeDescription((context
                                        .getString(R.string.str_static) + "\n" + totleTime));


                            } else {
                                // Within five minutes of a fix, a speed above 5 means driving,
                                // state 2, shown with two decimals (95.5 becomes 95.50km/h). From
                                // 80 up to but not including 120 uses the fast label, 120 and
                                // above uses the over-speed label, and anything else the driving
                                // label, giving a description such as label(95.50km/h). This
                                // branch leaves the total time as it was.
                                if (speed > 5) {
                                    // 行驶
                                    deviceInfo.setMotionState("2");
                                    DecimalFormat df1 = new DecimalFormat("#0.00");
                                    double speedDouble = Double
                                            .parseDouble(list.get(key
                                                    .getSu()));
                                    String typeName = df1.format(speedDouble) + "km/h";
                                    deviceInfo.setMotionDescription(typeName);
                                    // 快速 >= 80km/h
                                    if (speedDouble >= 80 && speedDouble < 120) {
                                        deviceInfo.setTotleTimeDescription(context
                                                .getString(R.string.str_fast)
                                                + "\n" + typeName);
                                        deviceInfo.setMotionDescription(String.format("%s(%s)",
                                                context
                                                        .getString(R.string.str_fast),
                                                typeName));
                                    } else if (speedDouble >= 120) {
                                        deviceInfo.setTotleTimeDescription((context
                                                .getString(R.string.str_over_speed_statu)
                                                + "\n" + typeName));


                                        deviceInfo.setMotionDescription(String.format("%s(%s)",
                                                context
                                                        .getString(R.string.str_over_speed_statu),
                                                typeName));

                                    } else {


                                        deviceInfo.setTotleTimeDescription((context
                                                .getString(R.string.str_driving)
                                                + "\n" + typeName));


                                        deviceInfo.setMotionDescription(String.format("%s(%s)",
                                                context
                                                        .getString(R.string.str_driving),
                                                typeName));
                                    }
                                } else {
                                    // 静止
                                    deviceInfo.setTotleTime(stopTime);
                                    // This branch is reached only when stopTime is at most 300,000
                                    // ms, so the >= test below is true only at exactly 300,000.
                                    // Otherwise time stays empty, and the description is the bare
                                    // static label with an empty second line.
                                    String time = "";
                                    if (stopTime >= 5 * 60 * 1000) {
                                        time = DateFormatter.getInstance()
                                                .formatDuration(context,
                                                        stopTime);
                                    }
                                    deviceInfo
                                            .setTotleTimeDescription((context
                                                    .getString(R.string.str_static) + "\n" + time));
                                    deviceInfo.setMotionState("1");
                                    if (TextUtils.isEmpty(time)) {
                                        deviceInfo
                                                .setMotionDescription(context
                                                        .getString(R.string.str_static));
                                    } else {
                                        deviceInfo
                                                .setMotionDescription(String.format("%s(%s)",
                                                        context
                                                                .getString(R.string.str_static),
                                                        time));
                                    }

                                }
                            }
                        }
                    }
                    // The comma-split status string must have at least 16 parts. Element 15 is
                    // parsed as a double and truncated to int, and a shorter string throws into
                    // the outer catch.
                    String statenumber = list.get(key.getStatenumber());
                    String[] split = statenumber.split(",");
                    double wd;
                    double jd;
                    String setSignalType;
                    int type = (int) Double

                            .parseDouble(split[15]);
                    // Type 16 or 1 takes coordinates from the l-prefixed latitude and longitude
                    // columns, labelled LBS, or WIFI when the type is 1. Every other type uses the
                    // plain columns and GPS.
                    if (type == 16 || type == 1) {
                        wd = Double.parseDouble(list.get(key.getLweidu()));
                        jd = Double.parseDouble(list.get(key.getLjingdu()));
                        setSignalType = "LBS";
                        if (type == 1)
                            setSignalType = "WIFI";

                    } else {
                        wd = Double.parseDouble(list.get(key.getWeidu()));
                        jd = Double.parseDouble(list.get(key.getJingdu()));
                        setSignalType = "GPS";
                    }

                    // 设置实体值
                    deviceInfo.setSys_time(Long.parseLong(list.get(key.getSys_time())));
                    deviceInfo.setUser_name(list.get(key.getUser_name()));
                    String describe = list.get(key.getDescribe());
                    deviceInfo.setDescribe(describe);
                    deviceInfo.setLat(wd);
                    deviceInfo.setLng(jd);
                    deviceInfo.setDatetime(Long.parseLong(list.get(key.getDatetime())));
                    deviceInfo.setHeart_time(Long.parseLong(list.get(key
                            .getHeart_time())));
                    deviceInfo.setSu(list.get(key.getSu()));
                    deviceInfo.setHangxiang(Float.parseFloat(list.get(key.getHangxiang())));
                    deviceInfo.setSim_id(list.get(key.getSim_id()));
                    deviceInfo.setSim(list.get(key.getSim()));

                    deviceInfo.setPrecision(list.get(key.getPrecision()));
                    deviceInfo.setIsFollow(list.get(key.getIsFollow()));
                    deviceInfo.setUser_id(list.get(key.getUser_id()));
                    deviceInfo.setSale_type(list.get(key.getSale_type()));
                    deviceInfo.setIconType(list.get(key.getIconType()));
                    deviceInfo.setServer_time(Long.parseLong(list.get(key.getServer_time())));
                    deviceInfo.setProduct_type(list.get(key.getProduct_type()));
                    deviceInfo.setExpire_date(list.get(key.getExpire_date()));
                    deviceInfo.setGroup_id(list.get(key.getGroup_id()));
                    deviceInfo.setSetSignalType(setSignalType);
                    deviceInfo.setAuth(list.get(key.getAuth()));
                    deviceInfo.setAuthList(list.get(key.getAuthList()));
                    // The plate-number column is read in its own try. If reading it fails, the run
                    // continues and the previous record's plate number stays on the entity.
                    try {
                        deviceInfo.setPlateNumber(list.get(key.getPlateNumber()));
                    } catch (Exception e) {
                    }

                    // describe becomes a key/value map only when it contains a comma. Each
                    // comma-separated part that has a colon is split on colons, the first piece
                    // becomes the key and the second the value. For example
                    // SleepState:STATUS_YES,Acc:1 gives {SleepState=STATUS_YES, Acc=1}, while a
                    // single pair with no comma gives an empty map.
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(describe))
                        if (describe.contains(",")) {
                            String[] splitDcribe = describe.split(",");
                            for (String s : splitDcribe) {
                                if (!TextUtils.isEmpty(s)) {
                                    if (s.contains(":")) {
                                        String[] split1 = s.split(":");
                                        if (split1.length > 1) {

                                            map.put(split1[0], split1[1]);
                                        } else {
                                            map.put(split1[0], "");
                                        }
                                    }
                                }
                            }
                        }
                    // A SleepState value containing STATUS_YES overrides the motion result worked
                    // out above. The record is forced to static using the server time minus the
                    // datetime, with the same exactly-300,000-ms rule for showing a duration.
                    if (map.size() > 0) {
                        String sleepState = map.get("SleepState");
                        if (!TextUtils.isEmpty(sleepState)) {
                            if (sleepState.contains("STATUS_YES")) {
                                long stopTime = serverTime
                                        - datetime;
                                deviceInfo
                                        .setTotleTime(stopTime);
                                String time = "";
                                if (stopTime >= 5 * 60 * 1000) {
                                    time = DateFormatter.getInstance()
                                            .formatDuration(context,
                                                    stopTime);
                                }
                                deviceInfo
                                        .setTotleTimeDescription((context
                                                .getString(R.string.str_static) + "\n" + time));
                                deviceInfo.setMotionState("1");
                                if (TextUtils.isEmpty(time)) {
                                    deviceInfo
                                            .setMotionDescription(context
                                                    .getString(R.string.str_static));
                                } else {
                                    deviceInfo
                                            .setMotionDescription(context
                                                    .getString(
                                                            R.string.str_static)
                                                    + "("
                                                    + time + ")");
                                }
                                // Runs after setServer_time above, so sys_time takes this record's
                                // own server time.
                                deviceInfo.setSys_time(deviceInfo.getServer_time());
                            }
                        }
                    }
                    deviceInfo.setDescribeMap(map);
                    // The raw text is kept separately. A value above 100 is shown as volts minus
                    // 100, so 112.5 becomes 12.50V. Exactly 0 becomes 0 with no unit, 57 becomes
                    // 57%, and unparseable text is shown as given followed by %.
                    String electricity = list.get(key.getElectric());
                    deviceInfo.setRawElectric(electricity);
                    String unit = "%";
                    try {
                        double electricDouble = Double.parseDouble(electricity);
                        if (electricDouble > 100) {
                            unit = "V";
                            electricity = df.format(electricDouble - 100);

                        } else if (electricDouble == 0.0) {
                            unit = "";
                            electricity = "0";

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    deviceInfo.setElectric(electricity + unit);
                    deviceInfo.setStatuses(list.get(key.getStatus()));
                    deviceInfo.setStatus(list.get(key.getStatus()));
                    deviceInfo.setStatenumber(list.get(key.getStatenumber()));
                    // Remaining validity is the expire date minus the server time. At or below
                    // zero on an enabled record, it is marked expired and the motion description
                    // is replaced by the expired label. Within 7 * 24 * 60 * 60 * 1000 =
                    // 604,800,000 ms (still inside int range), a time-left text is built. If
                    // parsing fails, the record is marked expired and the time-left text is not
                    // set.
                    try {
                        long expire_date = Long.parseLong(list.get(key
                                .getExpire_date()))
                                - Long.parseLong(list.get(key.getServer_time()));

                        if (expire_date <= 0 && deviceInfo.isEnable()) {
                            deviceInfo.setExpire(true);
                            deviceInfo.setMotionDescription(context
                                    .getString(R.string.str_expired));
                            deviceInfo.setLeft("");

                        } else {
                            deviceInfo.setExpire(false);
                            if (expire_date <= 7 * 24 * 60 * 60 * 1000
                                    && deviceInfo.isEnable()) {
                                deviceInfo
                                        .setLeft(String.format(
                                                context.getString(R.string.str_left_time),
                                                DateFormatter.formatDurationOrDays(context, expire_date, true)));
                            } else {
                                deviceInfo.setLeft("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        deviceInfo.setExpire(true);
                    }
                    // 用来排序
                    String sortString = "";
                    // The sort letter is the first character of the name's pinyin, upper-cased,
                    // and kept only if it is A to Z. For example a pinyin starting zh gives Z. An
                    // empty name, an empty pinyin or any other first character gives #.
                    if (!TextUtils.isEmpty(deviceInfo.getUser_name())) {
                        sortString = pinyinHelper.toPinyin(deviceInfo.getUser_name());
                    }

                    if (TextUtils.isEmpty(sortString))
                        deviceInfo.setSortLetters("#");
                    else {
                        sortString = sortString.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {

                            deviceInfo.setSortLetters(sortString.toUpperCase());
                        } else {
                            deviceInfo.setSortLetters("#");
                        }
                    }
                    // Lamp fields are read from elements 19 and 20 only when the status string has
                    // at least 21 parts. Otherwise the previous record's lamp values remain.
                    if (split.length >= 21) {
                        String ledCloseOpen = split[19];
                        String ledClick = split[20];

                        deviceInfo.setLampStatus(ledCloseOpen);
                        deviceInfo.setLampFrequency(ledClick);
                    }
                    deviceDao.insert(deviceInfo);

                }
                // Only the last record's sim id is checked. If it is empty, the callback gets
                // NODATA even though rows were already inserted.
                if (TextUtils.isEmpty(deviceInfo.getSim_id())) {

                    callback.onFailure(NetworkReasonEnums.NODATA, context.getString(R.string.str_no_device));
                    return;
                }
                // Logs how many milliseconds the insert loop took.
                LogUtils.debug("onSuccessGenericity", "" + (System.currentTimeMillis() - start));

                callback.onSuccess(deviceInfo);

            } else {
                // When the response is not a success, the error code is mapped to a localized
                // message. If there is no mapping, a generic get-failed text asking to try again
                // is used.
                String errorCode = rawDevices
                        .getErrorCode();
                String message = ErrorMessages
                        .getErrorMessage(context, errorCode);
                if (TextUtils.isEmpty(message))
                    message = String.format(context.getString(R.string.str_get_fail),
                            context.getString(R.string.str_please_try_again));

                callback.onFailure(NetworkReasonEnums.RETURNFALSE, message);

            }
        } catch (Exception e) {
            // Any exception reaching here, from parsing, indexing or the DAO, becomes DATA_ERROR
            // with the data-format message.
            callback.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
            e.printStackTrace();
        }
    }
}
