/*
 * Writes the time string chosen in the start-time picker into the presenter's startTimeView;
 * TimeRangeConfirmListener later reads that text back and parses it.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

class StartTimeSelectedListener implements CustomDatePicker.OnTimeSelectedListener {
    final TrackTimePresenter page;

    StartTimeSelectedListener(TrackTimePresenter page) {
        this.page = page;
    }

    @Override
    public void onTimeSelected(String time, long currentTimeStamp) {
        page.startTimeView.setText(time);
    }
}
