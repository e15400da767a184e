/*
 * Writes the time string chosen in the end-time picker into the presenter's endTimeView;
 * TimeRangeConfirmListener later reads that text back and parses it.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

class EndTimeSelectedListener implements CustomDatePicker.OnTimeSelectedListener {
    final TrackTimePresenter page;

    EndTimeSelectedListener(TrackTimePresenter page) {
        this.page = page;
    }

    @Override
    public void onTimeSelected(String time, long currentTimeStamp) {
        page.endTimeView.setText(time);
    }
}
