/*
 * Passes the text of a date picked in CustomDatePicker to the DatePresenter's submitDate and drops
 * the millisecond value.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

class DatePickCallback implements CustomDatePicker.OnTimeSelectedListener {
    final DatePresenter presenter;

    DatePickCallback(DatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTimeSelected(String s, long ms) {
        presenter.submitDate(s);
    }
}
