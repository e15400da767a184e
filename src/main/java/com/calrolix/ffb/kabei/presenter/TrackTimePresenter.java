/*
 * Lets the user choose a time range for a device track and requests that track. A menu dialog
 * offers five fixed ranges, and a second dialog with start and end fields offers a custom one. The
 * range helpers return {start, end} pairs in epoch milliseconds. queryTrack sends a range with the
 * stored device's name and sim id, and TrackHistoryCallback hands the result to the ListCallback.
 * The device is read once in the constructor, and both date pickers are built there before any
 * dialog is shown.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListCallback;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.request.HistoryApi;
import com.calrolix.timepicker.common.DateFormatter;
import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 轨迹时间
 *
 */

public class TrackTimePresenter extends BasePresenter {
    final Context context;
    CustomDatePicker startTimePicker;
    CustomDatePicker endTimePicker;
    TextView startTimeView;
    TextView endTimeView;
    final ListCallback callback;
    /**
     * Read once at construction; if no device was stored then, queryTrack sends nothing for the
     * life of this presenter.
     */
    private DeviceInfo deviceInfo;

    public TrackTimePresenter(Context context,ListCallback callback){
        this.context=context;
        this.callback=callback;
        deviceInfo=DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        initStartTimePicker();
        initEndTimePicker();
    }

    private void initEndTimePicker() {
        // Both pickers accept dates from 1970 through the end of 2064 and get the same setup from
        // configurePicker.
        endTimePicker = new CustomDatePicker(context, new EndTimeSelectedListener(this), "1970-01-01 00:00:00", "2064-12-31 23:59:59");
        configurePicker(endTimePicker);
    }

    private void initStartTimePicker() {
        startTimePicker = new CustomDatePicker(context, new StartTimeSelectedListener(this), "1970-01-01 00:00:00", "2064-12-31 23:59:59");
        configurePicker(startTimePicker);
    }

    public void showTrackMenu(){
            // The list order fixes the adapter position of each label, and that position is what
            // the item click listener receives.
            final List<String> trackMenuList = new ArrayList<>();
            trackMenuList.add(context.getString(R.string.guiji_qiantian));
            trackMenuList.add(context.getString(R.string.guiji_zuotian));
            trackMenuList.add(context.getString(R.string.guiji_jintian));
            trackMenuList.add(context.getString(R.string.guiji_yixiaoshiqian));
            trackMenuList.add(context.getString(R.string.guiji_zidingyi));

            final CommonDialog dialog = new CommonDialog(context);
            dialog.setTitleText(context.getString(R.string.guiji_qingxuanzeshijian));
            ListView listView = new ListView(context);
            dialog.setCustomView(listView);

            listView.setAdapter(new ArrayAdapter<String>(context, R.layout.option_item, trackMenuList));

            dialog.addButton(context.getString(R.string.cancle), new DialogDismissListener(this));
            dialog.show();

            listView.setOnItemClickListener(new TimeRangeItemClickListener(this,dialog));
    }

    //手动输入起始和结束时间
    public void showTimeRangeDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_time, null);
        // Kept in fields rather than locals so the views stay reachable through the presenter
        // after this method returns; each call replaces them with the newest dialog's views.
        startTimeView = (TextView) view.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) view.findViewById(R.id.tv_end_time);

        //默认开始和结束时间
        long[] times=getTodayRange();
        // The dialog opens prefilled with today's range, shown to the minute.
        startTimeView.setText(DateFormatter.getInstance().format(times[0], "yyyy-MM-dd HH:mm"));
        endTimeView.setText(DateFormatter.getInstance().format(times[1], "yyyy-MM-dd HH:mm"));
        startTimeView.setOnClickListener(new StartTimeClickListener(this));

        endTimeView.setOnClickListener(new EndTimeClickListener(this));

        CommonDialog dialog=new CommonDialog(context);
        dialog.setTitleText(context.getString(R.string.guiji_qingxuanzeshijian));
        dialog.setCustomView(view);
        dialog.addButton(context.getString(R.string.str_ok), new TimeRangeConfirmListener(this));
        dialog.addButton(context.getString(R.string.str_cancel), new PickerDismissListener(this));
        dialog.show();
    }

    public void configurePicker(final CustomDatePicker picker) {
        picker.setShowTime(true);
        picker.setLoop(true);
    }

    /**
     * Returns today's local midnight to now; calendar.set keeps the current milliseconds, so at
     * 14:30:05.250 the range is today 00:00:00.250 to 14:30:05.250.
     */
    public long[] getTodayRange(){
        long[] res=new long[2];
        long time1=System.currentTimeMillis();
        Calendar calendar=Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
        long time2=calendar.getTimeInMillis();
        Date d2 = new Date(time2);
        // 4.格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LogUtils.log("tracklog","getDayTime---"+sdf.format(d2));
        res[0]=time2;
        res[1]=time1;

        return res;
    }

    /**
     * Returns now minus 3,600,000 ms, up to now.
     */
    public long[] getLastHourRange(){
        long[] res=new long[2];
        long time1=System.currentTimeMillis();
        long time3=time1-60*60*1000;
        res[0]=time3;
        res[1]=time1;

        //4.格式化日期
        Date d3 = new Date(time3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LogUtils.log("tracklog","获取一小时的日期---"+sdf.format(d3));

        return res;
    }

    /**
     * Returns a 24 hour window that starts at the midnight two days before today.
     */
    public long[] getYesterdayRange(){
        long[] res=new long[2];
        long time=System.currentTimeMillis();
        Calendar calendar=Calendar.getInstance();
        int h=calendar.get(Calendar.HOUR_OF_DAY);
        int min=calendar.get(Calendar.MINUTE);
        LogUtils.log("tracklog","h--"+h);
        LogUtils.log("tracklog","min--"+min);

        // At 14:30:45, h=14 and min=30, so 62 h 30 min are subtracted and the start lands on
        // 00:00:45 two days earlier; the seconds and milliseconds of now are kept. The int product
        // peaks at (23+48)*3,600,000 = 255,600,000, which is below the int limit.
        time=time-(h+48)*60*60*1000-min*60*1000;
        //4.格式化日期
        Date d3 = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LogUtils.log("tracklog","获取前一天的时间---"+sdf.format(d3));

        res[0]=time;
        res[1]=time+24*3600*1000;
        //4.格式化日期
        Date d6 = new Date(res[1]);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LogUtils.log("tracklog","获取前一天的结束时间---"+sdf.format(d6));

        return res;
    }

    /**
     * Same arithmetic with 24 in place of 48, so at 14:30:45 the window runs from yesterday
     * 00:00:45 to today 00:00:45.
     */
    public long[] getDayBeforeYesterdayRange(){
        long[] res=new long[2];
        long time=System.currentTimeMillis();

        Calendar calendar=Calendar.getInstance();
        int h=calendar.get(Calendar.HOUR_OF_DAY);
        int min=calendar.get(Calendar.MINUTE);
        LogUtils.log("tracklog","h--"+h);
        LogUtils.log("tracklog","min--"+min);

        time=time-(h+24)*60*60*1000-min*60*1000;

        //4.格式化日期
        Date d3 = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LogUtils.log("tracklog","获取昨天的开始时间---"+sdf.format(d3));

        res[0]=time;
        res[1]=time+24*3600*1000;

        //4.格式化日期
        Date d6 = new Date(res[1]);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LogUtils.log("tracklog","获取昨天的结束时间---"+sdf.format(d6));

        return res;
    }

    /**
     * Sends the range unchanged in milliseconds, together with the map type from MapConfig; the
     * reply arrives through TrackHistoryCallback as onList or onReady.
     */
    public void queryTrack(long startTime, long endTime){
        String MAP_TYPE = MapConfig.mapType;
        if (deviceInfo==null){
            return;
        }
        HistoryApi.requestHistoryTravel(context, true, deviceInfo.getUser_name(), deviceInfo.getSim_id(), MAP_TYPE, startTime, endTime, true, true, new TrackHistoryCallback(this));
    }
}
