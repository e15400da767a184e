/*
 * When a date is picked in HistoryVoiceAct, clears loadingMore, stores the timestamp as startTime,
 * asks historyPresenter to send from it with true, and shows the picked text.
 */
package com.calrolix.ffb.cmd.view.act;

import com.calrolix.timepicker.new2017.widget.CustomDatePicker;

class HistoryVoiceDateListener implements CustomDatePicker.OnTimeSelectedListener {
    final HistoryVoiceAct activity;

    HistoryVoiceDateListener(HistoryVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String time, long timestamp) {
        activity.loadingMore = false;
        activity.startTime = timestamp;
        activity.historyPresenter.send(timestamp, true);
        activity.recordVoiceText.setText(time);
    }
}
