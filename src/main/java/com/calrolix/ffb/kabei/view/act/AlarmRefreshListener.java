/*
 * Handles a pull-to-refresh on the alarm list by passing tomorrow's date to the presenter's alarm
 * query. It sets loading first, so AlarmListUpdater takes its replace path.
 */
package com.calrolix.ffb.kabei.view.act;

import com.handmark.pulltorefresh.library.swipemenulistview.PullToRefreshListView1;

import java.util.Calendar;

class AlarmRefreshListener implements PullToRefreshListView1.a_2 {
    final AlarmInfosAct owner;

    AlarmRefreshListener(AlarmInfosAct act) {
        owner = act;
    }

    @Override
    public void onRefresh() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        String separator = "-";
        builder.append(separator);
        // Calendar months are zero-based, so 1 is added. No field is zero-padded, so a day in
        // March gives a month part of "3".
        builder.append(month + 1);
        builder.append(separator);
        builder.append(day);
        String date = builder.toString();

        this.owner.loading = true;
        this.owner.presenter.queryAlarms(date, false);
    }
}
