/*
 * Handles taps on the alarm list's swipe-menu buttons. Index 0 looks up the alarm at that row and
 * hands it to the activity's confirmDelete. Index 1 does nothing.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

class AlarmInfosSwipeItemClickListener implements SwipeMenuListView.a_2 {

    private final AlarmInfosAct activity;

    AlarmInfosSwipeItemClickListener(AlarmInfosAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, com.handmark.pulltorefresh.library.swipemenulistview.a_2 menu, int index) {
        switch (index) {
            case 0:
                // Unlike the row-tap handler, this reads the adapter by position, not by id.
                AllAlarmBySortId.AlarmBySortId alarmBySortId = (AllAlarmBySortId.AlarmBySortId) activity.adapter.getItem(position);
                activity.confirmDelete(alarmBySortId, position);
                break;
            case 1:
                break;
        }
    }


}
