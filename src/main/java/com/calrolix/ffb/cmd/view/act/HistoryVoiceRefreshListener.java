/*
 * Pull-up paging for HistoryVoiceAct's list: pull-down does nothing, and pull-up asks
 * historyPresenter for records older than the last one shown.
 */
package com.calrolix.ffb.cmd.view.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HistoryVoiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HistoryVoiceAct activity;

    HistoryVoiceRefreshListener(HistoryVoiceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        long last = activity.adapter.getLastAddtime();
        // A zero last add time skips loading. A row count that is a multiple of 20 means the last
        // page came back full, so 40 rows loads more but 35 rows stops paging.
        if (last != 0) {
            int counter = activity.adapter.getCount();
            int pageSize = 20;
            if (counter % pageSize == 0) {
                activity.loadingMore = true;
                activity.historyPresenter.send(last, false);
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }


}
