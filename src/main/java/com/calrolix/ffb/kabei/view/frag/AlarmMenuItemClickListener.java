/*
 * Handles taps on swipe-menu entries of the alarm list by asking the fragment to show a delete
 * confirmation for the swiped alarm.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.swipemenulistview.a_2;

class AlarmMenuItemClickListener implements SwipeMenuListView.a_2 {
    final AlarmInfosFrag fragment;

    AlarmMenuItemClickListener(AlarmInfosFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, a_2 menu, int index) {
        // Index 0 is the delete entry that AlarmDeleteMenuCreator adds, and any other index does
        // nothing. Unlike the row click listener, this one looks up the adapter item by position.
        switch (index) {
            case 0:
                // delete
                AllAlarmBySortId.AlarmBySortId item = (AllAlarmBySortId.AlarmBySortId) fragment.adapter.getItem(position);
                fragment.showDeleteDialog(item, position);
                break;
        }
    }
}
