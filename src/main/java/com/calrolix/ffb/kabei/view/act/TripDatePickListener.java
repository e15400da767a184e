/*
 * When a date is picked, shows it, passes it to routePager, and queries detections for that whole
 * local day. The bounds run from 00:00:00 to 23:59:59, both as millisecond strings.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

import java.util.Calendar;

/**
 * 描述：日期选择
 */
class TripDatePickListener implements CustomDatePicker.OnTimeSelectedListener {

    final TripAct tripAct;

    TripDatePickListener(TripAct tripAct) {
        this.tripAct = tripAct;
    }

    @Override
    public void onTimeSelected(String time, long timestramp) {
        tripAct.timeRouteText.setText(time);
        tripAct.routePager.setTripTime(time);
        tripAct.calendar.setTimeInMillis(timestramp);
        // This six-argument set leaves MILLISECOND unchanged, so a pick at 14:30:05.250 yields a
        // start of 00:00:00.250 and an end of 23:59:59.250.
        tripAct.calendar.set(tripAct.calendar.get(Calendar.YEAR), tripAct.calendar.get(Calendar.MONTH), tripAct.calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        String startDate = String.valueOf(tripAct.calendar.getTimeInMillis());
        tripAct.calendar.set(tripAct.calendar.get(Calendar.YEAR), tripAct.calendar.get(Calendar.MONTH), tripAct.calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        String endDate = String.valueOf(tripAct.calendar.getTimeInMillis());

        tripAct.presenter.queryDetections(startDate, endDate);
    }

}
