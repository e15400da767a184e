/*
 * Builds an HTML text block that describes one tracked device for a map, with lines joined by
 * "<br/>" tags. buildDescription first adds the name, status and description lines. It then looks
 * up a display configuration for the device's product type in the local database and appends only
 * the fields that config turns on. Those fields are read from the status character string and from
 * the comma-separated state-number list. The config and the last device passed in are kept on one
 * shared instance, so the database is queried again only on the first call, after a null result,
 * or when a non-empty product type changes.
 */
package com.calrolix.ffb.kabei.display;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.UserTypeConfig;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class DeviceInfoText {
    /**
     * The single shared object returned by getInstance; its fields carry state from one
     * buildDescription call to the next.
     */
    private static DeviceInfoText instance;
    /**
     * Device from the previous buildDescription call; its product type decides whether showConfig
     * is reloaded. It stays null until the first call, which forces a lookup.
     */
    public DeviceInfo deviceInfo = null;
    /**
     * Display switches for the current product type, where a field set to 1 adds one line. The
     * database lookup replaces this value and may set it to null.
     */
    private UserTypeConfig.ShowParameterConfig showConfig =  new UserTypeConfig.ShowParameterConfig();

    private DeviceInfoText(Context context) {
    }

    /**
     * Creates the instance on first use; the context argument is not stored.
     */
    public static DeviceInfoText getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoText.class) {
                instance = new DeviceInfoText(context);
            }
        }
        return instance;
    }

    /**
     * Returns the text for the given device. It may rewrite deviceInfo's motion description and
     * replaces this object's deviceInfo and showConfig, so the result of a call depends on earlier
     * calls.
     */
    public String buildDescription(Context context, DeviceInfo deviceInfo) {

        // The application context is used for every string resource and for the database lookup
        // below.
        Context context1 = context.getApplicationContext();

        StringBuilder mapInfor = new StringBuilder();

        // Only motion state "2" gets the speed and heading text appended to its motion
        // description.
        if (!TextUtils.isEmpty(deviceInfo.getMotionState()) && deviceInfo.getMotionState().equals("2")){
            //获取行驶速度
            String sudu = deviceInfo.getSu();
            double speed = Double.parseDouble(sudu);
            //行驶方向
            float path = deviceInfo.getHangxiang();
            String status = com.calrolix.ffb.libbasemap.common.DirectionUtils.getMotionText(context1, speed, path);

            String motionDesc = deviceInfo.getMotionDescription()+ "["+status+"]";

            // The description is stored back into the passed DeviceInfo, and this bracket check
            // stops the suffix from piling up when the same object comes back. For example,
            // "Moving" becomes "Moving[...]" once, and later calls see "[" and leave it unchanged.
            if (!deviceInfo.getMotionDescription().contains("[")){
                deviceInfo.setMotionDescription(motionDesc);
            }

        }

        if (!TextUtils.isEmpty(deviceInfo.getUser_name())) {
            // Own location shows the bare name; any other device gets the com_name label in front
            // of the name.
            String strName = deviceInfo.isMyLoc() ? deviceInfo.getUser_name() : String.format(context1.getString(R.string.com_name) + ":%s", deviceInfo.getUser_name());
            mapInfor.append(strName);
        }

        // The status line is added only for other devices, not for own location.
        if (!deviceInfo.isMyLoc()){
            String statue = String.format(context1.getString(R.string.str_statue_map), deviceInfo.getMotionDescription());
            mapInfor.append("<br/>").append(statue);
        }

        if (!TextUtils.isEmpty(deviceInfo.getDescribe())) {

            String describe;

            Map<String, String> map = deviceInfo.getDescribeMap();

            // A non-empty describe map with a ChargingState entry replaces the raw description
            // with a localised charging line. Any value containing "Charging" counts as charging,
            // and any other value counts as uncharged. Without that entry, or without a map, the
            // raw description is shown.
            if (map != null && map.size() > 0){
                String chagerState = map.get("ChargingState");
                if (!TextUtils.isEmpty(chagerState)){
                    String fin_charger;

                    if (chagerState.contains("Charging")){
                        fin_charger = context1.getString(R.string.com_charging);
                    } else{
                        fin_charger = context1.getString(R.string.com_uncharged);
                    }

                    describe = String.format(context1.getString(R.string.str_charger), fin_charger);
                } else {
                    describe = deviceInfo.getDescribe();
                }

            } else {
                describe = String.format("%s", deviceInfo.getDescribe());
            }


            mapInfor.append("<br/>").append(describe);

        }

        // The config is reloaded when there is no previous device, no config, or a non-empty
        // product type that differs from the previous one. Because && binds tighter than ||,
        // either of the first two conditions reloads on its own. An empty product type keeps the
        // cached config.
        if (this.deviceInfo == null || showConfig == null
                || !TextUtils.isEmpty(deviceInfo.getProduct_type()) && !deviceInfo.getProduct_type().equals(this.deviceInfo.getProduct_type())){

            DaoProvider instance1 = DaoProvider.getInstance(context1);
            // Takes the first config row whose name column equals the product type. A null result
            // skips every config-driven line below and switches the time label at the end.
            showConfig = instance1.getParameterConfigs().findFirstWhere(new UserTypeConfig.ShowParameterConfig(), new String[]{"name"}, new String[]{deviceInfo.getProduct_type()}, null, null, null);
        }

        // Stored after the comparison above, so the next call compares against this device.
        this.deviceInfo = deviceInfo;

        if (showConfig != null && !TextUtils.isEmpty(deviceInfo.getProduct_type())) {

            LogUtils.log("showParameterConfig", showConfig.toString());

            // Status is read by character position: 0 ACC, 1 guard, 2 oil circuit, 3 charger, 4
            // door and 6 main power, where "1" selects the on or connected text.
            String status = deviceInfo.getStatus();

            if (showConfig.acc == 1) {
                // ACC shows on only when the first status character is "1" and the motion state is
                // not "0".
                String strAcc = String.format(context1.getString(R.string.str_acc), status.substring(0, 1)
                        .equals("1") && !deviceInfo.getMotionState().equals("0") ? context1.getString(R.string.str_on)
                        : context1.getString(R.string.str_off));

                mapInfor.append("<br/>").append(strAcc);
            }

            if (showConfig.guard == 1) {
                String strGuard = String.format(context1.getString(R.string.str_guard), context1
                        .getString(status.substring(1, 2).equals("1") ? R.string.str_fortification
                                : R.string.str_disarm));

                mapInfor.append("<br/>").append(strGuard);
            }

            if (showConfig.latlngNumber == 1) {

                // Longitude is passed as the first format argument and latitude as the second.
                String latLng = String.format(context1.getString(R.string.basemapdesn_lat_lon), deviceInfo.getLng() + "",
                        deviceInfo.getLat() + "");

                mapInfor.append("<br/>").append(latLng);
            }

            if (showConfig.oilElec == 1) {
                String strOil = String.format(context1.getString(R.string.str_oil_way), String
                        .format(status.substring(2, 3).equals("1") ? context1.getString(R.string.str_connect)
                                : context1.getString(R.string.str_to_break_off)));

                String strPower = String.format(context1.getString(R.string.str_the_main_power), String.format(status.substring(6, 7).equals("1") ? context1.getString(R.string.str_connect)
                        : context1.getString(R.string.str_to_break_off)));

                // Oil circuit and main power states share one line, separated by a comma.
                String oilElect = String.format(context1.getString(R.string.str_oilElec), strOil + "," + strPower);

                mapInfor.append("<br/>").append(oilElect);
            }

            if (showConfig.charger == 1) {
                String strCharger = String.format(context1.getString(R.string.str_charger), context1.getString(status
                        .substring(3, 4).equals("1") ? R.string.str_on : R.string.str_off));

                mapInfor.append("<br/>").append(strCharger);
            }

            if (showConfig.door == 1) {
                String strDoor = String.format(context1.getString(R.string.str_door), context1.getString(status
                        .substring(4, 5).equals("1") ? R.string.str_on : R.string.str_off));

                mapInfor.append("<br/>").append(strDoor);
            }

            // Statenumber is a comma-separated list read by position: 0 mileage, 1 oil, 2 weight,
            // 3 and 11 to 13 temperatures, 4 battery, 5 power, 6 GPS count, 7 GSM level, 8
            // rotation, 9 vehicle, 10 lock count, 14 height, 15 signal type. Fields that are
            // missing, or all of them when it is null, are read as empty strings.
            String number = deviceInfo.getStatenumber();
            // Sixteen slots match positions 0 to 15 of the state-number list. Filling them with
            // empty strings makes missing positions format as empty text instead of "null".
            String[] arr = new String[16];
            Arrays.fill(arr, "");
            if (number != null) {
                String[] parts = deviceInfo.getStatenumber().split(",");
                // Parts beyond the sixteenth are dropped; a shorter list leaves the remaining
                // slots empty.
                System.arraycopy(parts, 0, arr, 0, Math.min(parts.length, arr.length));
            }

            if (showConfig.milNumber == 1) {

                String milNumber = String.format(context1.getString(R.string.str_milNumber), arr[0]);

                mapInfor.append("<br/>").append(milNumber);
            }

            if (showConfig.oilNumber == 1) {

                String oilNumber = String.format(context1.getString(R.string.str_oilNumber), arr[1]);

                mapInfor.append("<br/>").append(oilNumber);
            }

            if (showConfig.weightNumber == 1) {
                String weightNumber = String.format(context1.getString(R.string.str_weightNumber), arr[2]);
                mapInfor.append("<br/>").append(weightNumber);
            }

            if (showConfig.tempcNumber == 1) {
                // Temperatures from positions 3, 11, 12 and 13 are joined by commas into one line.
                String tempcNumber = String.format(context1.getString(R.string.str_tempcNumber), arr[3] + "," + arr[11] + "," + arr[12] + "," + arr[13]);

                mapInfor.append("<br/>").append(tempcNumber);
            }

            if (showConfig.betteryVNumber == 1) {
                LinearLayout layout = new LinearLayout(context1);

                RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                layout.setLayoutParams(rParams);

                // A battery value above 100 is read as volts offset by 100 and shown with one
                // decimal, so "112.5" gives "12.5V". A value up to 100 is shown as a whole
                // percent, so "85.4" gives "85%".
                String voltage = arr[4];
                String voltageUnit = "%";
                try {
                    double d_voltage = Double.parseDouble(voltage);
                    if (d_voltage > 100) {
                        voltageUnit = "V";
                        voltage = new DecimalFormat("#0.0").format(d_voltage - 100);
                    } else {
                        voltage = new DecimalFormat("#0").format(d_voltage);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                mapInfor.append("<br/>").append(context1.getString(R.string.str_betteryVNumber) + voltage + voltageUnit);

            }

            if (showConfig.powerVNumber == 1) {
                String powerVNumber = String.format(context1.getString(R.string.str_powerVNumber), arr[5]);
                mapInfor.append("<br/>").append(powerVNumber);
            }

            if (showConfig.gpscountNumber == 1) {
                String gpscountNumber = String.format(context1.getString(R.string.str_gpscountNumber), arr[6]);
                mapInfor.append("<br/>").append(gpscountNumber);
            }

            if (showConfig.gsmlevelNumber == 1) {
                String gsmlevelNumber = String.format(context1.getString(R.string.str_gsmlevelNumber), arr[7]);
                mapInfor.append("<br/>").append(gsmlevelNumber);
            }

            if (showConfig.Clockwise == 1) {
                // Position 8 equal to "1" shows forward; any other value, including empty, shows
                // reverse.
                String clockwise = String.format(context1.getString(R.string.str_clockwise), arr[8].equals("1") ? context1.getString(R.string.com_forward) : context1
                        .getString(R.string.com_reverse));
                mapInfor.append("<br/>").append(clockwise);
            }

            if (showConfig.vehicle == 1) {
                String vehicle = String.format(context1.getString(R.string.str_vehicle_status), arr[9]);
                mapInfor.append("<br/>").append(vehicle);
            }

            if (showConfig.lockcnt == 1) {
                String lockcnt = String.format(context1.getString(R.string.str_lockcnt), arr[10]);
                mapInfor.append("<br/>").append(lockcnt);
            }

            if (showConfig.heightNumber == 1) {
                String heightNumber = String.format(context1.getString(R.string.str_heightNumber), arr[14]);
                mapInfor.append("<br/>").append(heightNumber);
            }

            if (showConfig.SignalType == 1) {
                String signalType = arr[15];
                String name;
                // Code "0" uses the com_loc_type_beidou string, "1" shows WIFI, "16" shows LBS,
                // and anything else shows Unknown.
                if (signalType.equals("0")) {
                    name = context1.getString(R.string.com_loc_type_beidou);
                } else if (signalType.equals("1")) {
                    name = "WIFI";
                } else if (signalType.equals("16")) {
                    name = "LBS";
                } else {
                    name = "Unknown";
                }

                String signalTypeStr = String.format(context1.getString(R.string.str_signalType), name);
                mapInfor.append("<br/>").append(signalTypeStr);
            }
        }

        // Time lines are added only for other devices. With a config and a product type, a
        // system-time line comes first, followed by the signal-time line. Otherwise only the heart
        // time is shown, under the plain map-time label.
        if (!deviceInfo.isMyLoc()) {
            String strHeart;
            if (showConfig == null || TextUtils.isEmpty(deviceInfo.getProduct_type())) {
                strHeart = String.format(context1.getString(R.string.str_map_time), formatTime(deviceInfo.getHeart_time()));
            } else {
                strHeart = String.format(context1.getString(R.string.str_map_signal_time), formatTime(deviceInfo.getHeart_time()));

                String sysTime = String.format(context1.getString(R.string.str_loc_map), formatTime(deviceInfo.getSys_time()));

                mapInfor.append("<br/>").append(sysTime);

            }

            // The heart time line is always the last line.
            mapInfor.append("<br/>").append(strHeart);
        }

        return mapInfor.toString();
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone. A new
     * formatter is built on every call.
     */
    private String formatTime(long time) {
        Date date = new Date(time);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = dateFormat.format(date);
        return formattedDate;

    }
}
