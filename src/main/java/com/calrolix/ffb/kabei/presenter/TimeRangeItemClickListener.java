/*
 * Maps a tap on a preset list inside a CommonDialog to a track query. Rows 0 to 3 take a start and
 * end pair from the matching TrackTimePresenter range method and pass it to queryTrack. Row 4
 * opens the custom range dialog instead. Each handled row closes the list dialog afterwards.
 */
package com.calrolix.ffb.kabei.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;

class TimeRangeItemClickListener implements AdapterView.OnItemClickListener {
    final TrackTimePresenter presenter;
    final CommonDialog dialog;

    TimeRangeItemClickListener(TrackTimePresenter presenter, CommonDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row order is 0 yesterday, 1 the day before yesterday, 2 today, 3 the last hour, 4
        // custom. Positions outside 0 to 4 match no case, so such a tap is ignored and the dialog
        // stays open.
        switch (position) {
            case 0:
                // Each range method's array is read as index 0 for the start and index 1 for the
                // end.
                long[] range = presenter.getYesterdayRange();
                presenter.queryTrack(range[0], range[1]);
                dialog.dismiss();
                break;
            case 1:
                range = presenter.getDayBeforeYesterdayRange();
                presenter.queryTrack(range[0], range[1]);
                dialog.dismiss();
                break;
            case 2:
                range = presenter.getTodayRange();
                presenter.queryTrack(range[0], range[1]);
                dialog.dismiss();
                break;
            case 3:
                range = presenter.getLastHourRange();
                presenter.queryTrack(range[0], range[1]);
                dialog.dismiss();
                break;
            case 4:
                presenter.showTimeRangeDialog();
                dialog.dismiss();
                break;
        }
    }
}
