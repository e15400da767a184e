/*
 * Confirms a custom time range. It reads the start and end text from the presenter's views, parses
 * both with the pattern yyyy-MM-dd HH:mm, passes the two values to queryTrack and then closes the
 * dialog.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.timepicker.common.DateFormatter;

class TimeRangeConfirmListener implements CommonDialog.ConfirmListener {
    final TrackTimePresenter page;

    TimeRangeConfirmListener(TrackTimePresenter page) {
        this.page = page;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        //开始时间
        String startTime = page.startTimeView.getText().toString();
        //结束时间
        String endTime = page.endTimeView.getText().toString();
        long start = DateFormatter.getInstance().parseTime(startTime, "yyyy-MM-dd HH:mm");
        long end = DateFormatter.getInstance().parseTime(endTime, "yyyy-MM-dd HH:mm");
        // queryTrack runs before dismiss, so the dialog stays up until that call returns.
        page.queryTrack(start, end);
        dialog.dismiss();
    }
}
