/*
 * Turns day-page swipes into a one-day date shift and reloads that day's records. onPageScrolled
 * records the swipe direction in routeLoaded by comparing each offset with the previous one, which
 * is kept in fuelPrice. onPageSelected then shifts by +1 or -1 day, shows the date, and queries
 * from 00:00:00 to 23:59:59 of the calendar's day.
 */
package com.calrolix.ffb.kabei.view.act;

import android.support.v4.view.ViewPager;

import java.util.Calendar;

class TripDayPageListener implements ViewPager.OnPageChangeListener {
    final TripAct activity;

    TripDayPageListener(TripAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, a previous offset of 0.2 and a new one of 0.5 means the offset grew, so
        // routeLoaded becomes true. A falling offset sets it false.
        if (positionOffset > activity.fuelPrice) {
            activity.routeLoaded = true;
        } else {
            activity.routeLoaded = false;
        }
        activity.fuelPrice = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        String tripTime = "";
        // A last offset of 0 means no scroll was seen, so no shift happens and tripTime stays
        // empty.
        if (activity.fuelPrice != 0f) {
            if (activity.routeLoaded) {
                tripTime = activity.dateFormat.format(activity.shiftDate(1));
            } else {
                tripTime = activity.dateFormat.format(activity.shiftDate(-1));
            }
        }
        activity.timeRouteText.setText(tripTime);
        activity.routePager.setTripTime(tripTime);
        activity.calendar.set(activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        String btime = String.valueOf(activity.calendar.getTimeInMillis());
        activity.calendar.set(activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        String etime = String.valueOf(activity.calendar.getTimeInMillis());
        activity.presenter.queryDetections(btime, etime);
        // Reset so the next swipe's comparison starts from zero.
        activity.fuelPrice = 0f;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
