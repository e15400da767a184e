package com.calrolix.timepicker.new2017.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.calrolix.timepicker.R;
import com.calrolix.timepicker.common.DateFormatter;

import java.util.Calendar;

/**
 * A dialog with year, month, day, hour and minute wheels between a start and an end date. The
 * picked moment goes to the listener as text in the date format and as milliseconds.
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private final OnTimeSelectedListener listener;
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final View selectView;
    private final long startTime;
    private final long endTime;
    private String dateFormat = "yyyy-MM-dd HH:mm";

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time, long timestamp);
    }

    /**
     * @param startDate first selectable date, "yyyy-MM-dd HH:mm" (seconds may follow)
     * @param endDate   last selectable date, same form
     */
    public CustomDatePicker(Context context, OnTimeSelectedListener listener, String startDate, String endDate) {
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        yearPicker = (NumberPicker) dialog.findViewById(R.id.year_pv);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.month_pv);
        dayPicker = (NumberPicker) dialog.findViewById(R.id.day_pv);
        hourPicker = (NumberPicker) dialog.findViewById(R.id.hour_pv);
        minutePicker = (NumberPicker) dialog.findViewById(R.id.minute_pv);
        selectView = dialog.findViewById(R.id.tv_select);
        selectView.setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(this);

        Calendar start = toCalendar(startDate);
        Calendar end = toCalendar(endDate);
        startTime = start.getTimeInMillis();
        endTime = end.getTimeInMillis();
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
    }

    /**
     * The pattern of the text handed to the listener.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Without the time wheels the picked moment is the start of the day.
     */
    public void setShowTime(boolean showTime) {
        int visibility = showTime ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
        dialog.findViewById(R.id.hour_text).setVisibility(visibility);
        dialog.findViewById(R.id.minute_text).setVisibility(visibility);
    }

    public void setLoop(boolean loop) {
        yearPicker.setWrapSelectorWheel(loop);
        monthPicker.setWrapSelectorWheel(loop);
        dayPicker.setWrapSelectorWheel(loop);
        hourPicker.setWrapSelectorWheel(loop);
        minutePicker.setWrapSelectorWheel(loop);
    }

    /**
     * @param time the moment the wheels start on, "yyyy-MM-dd" with an optional " HH:mm"
     */
    public void show(String time) {
        Calendar calendar = toCalendar(time);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        dialog.show();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDays();
    }

    @Override
    public void onClick(View v) {
        if (v == selectView) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            boolean showTime = hourPicker.getVisibility() == View.VISIBLE;
            calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                    showTime ? hourPicker.getValue() : 0, showTime ? minutePicker.getValue() : 0);
            // The wheels bound only the year, so a moment outside the range is moved to its edge.
            long timestamp = Math.max(startTime, Math.min(endTime, calendar.getTimeInMillis()));
            listener.onTimeSelected(DateFormatter.getInstance().formatDate(timestamp, dateFormat), timestamp);
        }
        dialog.dismiss();
    }

    /**
     * The day wheel ends at the last day of the chosen month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static Calendar toCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateFormatter.getInstance().parseTime(time, time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
        return calendar;
    }
}
