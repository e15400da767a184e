/*
 * Opens the presenter's end-time picker on click and seeds it with the current time formatted as
 * yyyy-MM-dd HH:mm:ss. The picker therefore starts at the present moment each time it opens.
 */
package com.calrolix.ffb.kabei.presenter;

import android.view.View;

import com.calrolix.timepicker.common.DateFormatter;

class EndTimeClickListener implements View.OnClickListener {
    final TrackTimePresenter page;

    EndTimeClickListener(TrackTimePresenter page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        DateFormatter formatter = DateFormatter.getInstance();
        String current = formatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        page.endTimePicker.show(current);
    }
}
