/*
 * Opens a map screen for a tapped alarm row. The alarm's coordinates, user name, time and a "type
 * speed km/h" description are copied into a new DeviceInfo. That object is sent as the
 * "deviceInfo" extra to GoogleJsAlarmLocAct when the Google map type is current, and to
 * AlarmLocAct otherwise.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.kabei.google.view.act.GoogleJsAlarmLocAct;
import com.calrolix.ffb.kabei.view.act.AlarmLocAct;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class AlarmInfosItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmInfosFrag fragment;

    AlarmInfosItemClickListener(AlarmInfosFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and the footer view are not alarm rows, so taps on them are ignored.
        if (position == 0 || view == fragment.footerView) {
            return;
        }

        // The adapter item is chosen by the row id here, not by the position.
        AllAlarmBySortId.AlarmBySortId alarmBySortId = (AllAlarmBySortId.AlarmBySortId) fragment.adapter.getItem((int) id);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setLat(alarmBySortId.getLat());
        deviceInfo.setLng(alarmBySortId.getLon());
        String type = "";
        try {
            // The classify number, as text, is matched against the pushType column. On a match,
            // the explain value names a string resource if one exists and is otherwise shown as
            // is. With no match or any lookup error, the bare number is used: classify 5 at speed
            // 60 gives "5 60km/h".
            PushType pushType = (PushType) fragment.adapter.getTipDao().findFirstWhere(new PushType(), new String[]{"pushType"}, new String[]{alarmBySortId.getClassify() + ""}, null, null, null);
            if (pushType != null) {
                int resId = fragment.activity.getResources().getIdentifier(pushType.getExplain(), "string", fragment.activity.getPackageName());
                if (resId != 0) {
                    type = fragment.getString(resId);
                } else {
                    type = pushType.getExplain();
                }
            } else {
                type = alarmBySortId.getClassify() + "";
            }
        } catch (Exception e) {
            type = alarmBySortId.getClassify() + "";
            e.printStackTrace();
        }

        deviceInfo.setMore(false);
        deviceInfo.setUser_name(alarmBySortId.getFullname());
        deviceInfo.setMotionDescription(type + " " + alarmBySortId.getSpeed() + "km/h");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Slashes are turned into dashes so a slash-separated time fits the yyyy-MM-dd
            // HH:mm:ss pattern. If parsing fails, setHeart_time is simply not called.
            Date date = sdf.parse(alarmBySortId.getPtime().replace("/", "-"));
            deviceInfo.setHeart_time(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("deviceInfo", deviceInfo);
        if (MapConfig.mapTypeGoogle.equals(MapConfig.currentMapType)) {// 谷歌
            fragment.startActivityWithExtras(fragment.getContext(), GoogleJsAlarmLocAct.class, intent);
        } else {
            fragment.startActivityWithExtras(fragment.getContext(), AlarmLocAct.class, intent);
        }
    }
}
