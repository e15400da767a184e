/*
 * Forwards scroll events to the pull-to-refresh list. When a scroll stops with the footer as the
 * last visible row, it requests the next page of alarms, keyed by the last item's ptime.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.AbsListView;

import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

class AlarmScrollListener implements AbsListView.OnScrollListener {
    final AlarmInfosAct owner;

    AlarmScrollListener(AlarmInfosAct act) {
        owner = act;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.owner.listView.onScrollStateChanged(view, scrollState);
        if (this.owner.alarmItems.size() == 0) {
            return;
        }

        // Any exception from the position lookup is swallowed and leaves atFooter false.
        boolean atFooter = false;
        try {
            if (view.getPositionForView(owner.footerView) == view.getLastVisiblePosition()) {
                atFooter = true;
            }
        } catch (Exception e) {
        }

        if (atFooter) {
            // loading is cleared before the query, so the resulting update takes the filterAlarms
            // path in AlarmListUpdater. Fewer than 20 items means the list is complete, so no
            // request is made.
            owner.loading = false;
            if (owner.alarmItems.size() >= 20) {
                this.owner.presenter.queryAlarms(this.owner.alarmItems.get(this.owner.alarmItems.size() - 1).getPtime(), false);
            }
        }

    }
}
