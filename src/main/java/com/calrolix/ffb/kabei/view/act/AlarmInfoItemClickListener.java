/*
 * Turns a tapped alarm row into a DeviceInfo carrying the alarm's position, user name, description
 * with speed, and time, then opens a map screen for it. The description comes from the PushType
 * stored under the alarm's classify value in the adapter's tip DAO. That PushType's explain text
 * is used as a string resource name when one exists, and as plain text otherwise. If no PushType
 * is found, or the lookup throws, the raw classify number is shown. The map screen is
 * GoogleJsAlarmLocAct when MapConfig.brandName equals MapConfig.mapType, and AlarmLocAct
 * otherwise.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.kabei.google.view.act.GoogleJsAlarmLocAct;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class AlarmInfoItemClickListener implements AdapterView.OnItemClickListener {

    private final AlarmInfosAct activity;

    AlarmInfoItemClickListener(AlarmInfosAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and the footer row carry no alarm, so taps on them do nothing.
        if (position == 0 || view == activity.footerView) {
            return;
        }
        // The alarm is fetched by the row id cast to int, not by position.
        AllAlarmBySortId.AlarmBySortId alarmInfo = (AllAlarmBySortId.AlarmBySortId) activity.adapter.getItem((int) id);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setLat(alarmInfo.getLat());
        deviceInfo.setLng(alarmInfo.getLon());

        String motionDescription;
        //从数据库获取报警具体名称
        try {
            PushType pushType = (PushType) activity.adapter.getTipDao().findFirstWhere(new PushType(), new String[]{"pushType"}, new String[]{"" + alarmInfo.getClassify()}, null, null, null);
            if (pushType != null) {
                // getIdentifier returns 0 when no string resource has that name, and then the
                // explain text itself is shown.
                int resId = activity.getContext().getResources().getIdentifier(pushType.getExplain(), "string", activity.getContext().getPackageName());
                motionDescription = resId != 0 ? activity.getString(resId) : pushType.getExplain();

            } else {
                motionDescription = alarmInfo.getClassify() + "";
            }
        } catch (Exception e) {
            motionDescription = alarmInfo.getClassify() + "";

            e.printStackTrace();
        }
        deviceInfo.setMore(false);
        deviceInfo.setUser_name(alarmInfo.getFullname());
        // The speed is appended after a space, so a description "X" with speed 60 becomes "X
        // 60km/h".
        deviceInfo.setMotionDescription(motionDescription + " " + alarmInfo.getSpeed() + "km/h");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            // Slashes become dashes so both separators fit the pattern; if parsing still fails,
            // heart time stays unset and the screen opens anyway.
            date = simpleDateFormat.parse(alarmInfo.getPtime().replace("/", "-"));
            deviceInfo.setHeart_time(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("deviceInfo", deviceInfo);
        if (MapConfig.brandName.equals(MapConfig.mapType)) {
            activity.startActivityWithExtras(activity.getContext(), GoogleJsAlarmLocAct.class, intent);
        } else {
            activity.startActivityWithExtras(activity.getContext(), AlarmLocAct.class, intent);
        }
    }
}
