/*
 * Passes scroll events on to the fragment's pull-to-refresh list, and requests older alarms once
 * the footer row has become the last visible row.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.widget.AbsListView;

import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;

class AlarmInfosScrollListener implements AbsListView.OnScrollListener {
  final AlarmInfosFrag frag;

  AlarmInfosScrollListener(AlarmInfosFrag alarmInfosFrag) {
    frag = alarmInfosFrag;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    frag.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    frag.listView.onScrollStateChanged(view, scrollState);

    if (frag.alarmInfos.size() == 0)
      return;

    boolean  s ;
    try {
      // Any exception while locating the footer counts as not being at the bottom.
      int position = view.getPositionForView(frag.footerView);
      s = position == view.getLastVisiblePosition();
    } catch (Exception e) {
      s = false;
    }
    if (s) {
      // Clearing hasMore marks the next result as an append, so the update task won't replace the
      // list. Lists under 20 entries request nothing more; otherwise the last alarm's ptime
      // becomes the query bound.
      frag.hasMore = false;
      if (frag.alarmInfos.size() >= 20) {
        frag.presenter.queryAlarms(frag.alarmInfos.get(-1 + frag.alarmInfos.size()).getPtime(), false);
      }
    }
  }
}
