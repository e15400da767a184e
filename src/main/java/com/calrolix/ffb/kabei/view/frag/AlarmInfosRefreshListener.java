/*
 * Pull-to-refresh handler for the alarm list that queries alarms from tomorrow's date as a fresh
 * load.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.handmark.pulltorefresh.library.swipemenulistview.PullToRefreshListView1;

import java.util.Calendar;

class AlarmInfosRefreshListener implements PullToRefreshListView1.a_2 {
  final AlarmInfosFrag frag;

  AlarmInfosRefreshListener(AlarmInfosFrag alarmInfosFrag) {
    frag = alarmInfosFrag;
  }

  @Override
  public void onRefresh() {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DATE, 1);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int dayOfMonth = calendar.get(Calendar.DATE);
    // Setting hasMore before the query makes AlarmListUpdateTask replace the whole list and scroll
    // back to the top.
    frag.hasMore = true;
    // Calendar months count from 0, so 1 is added, and neither month nor day is zero-padded.
    frag.presenter.queryAlarms(year + "-" + (1 + month ) + '-' + dayOfMonth, false);
  }
}
