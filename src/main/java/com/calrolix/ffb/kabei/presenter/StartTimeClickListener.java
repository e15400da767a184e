/*
 * Opens the presenter's start-time picker on click and seeds it with the current time formatted as
 * yyyy-MM-dd HH:mm:ss. The picker therefore starts at the present moment each time it opens.
 */
package com.calrolix.ffb.kabei.presenter;

import android.view.View;

import com.calrolix.timepicker.common.DateFormatter;

class StartTimeClickListener implements View.OnClickListener {
    final TrackTimePresenter page;

    StartTimeClickListener(TrackTimePresenter page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        DateFormatter formatter = DateFormatter.getInstance();
        String current = formatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        page.startTimePicker.show(current);
    }
}
