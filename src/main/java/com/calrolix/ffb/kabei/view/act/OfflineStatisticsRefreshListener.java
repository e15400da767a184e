/*
 * Pull-down asks the offline statistics presenter to re-query user records, passing false. Pull-up
 * does nothing, so this listener never loads more rows.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 描述：下拉刷新
 */
class OfflineStatisticsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {


    final OfflineStatisticsAct offlineStatisticsAct;

    OfflineStatisticsRefreshListener(OfflineStatisticsAct offlineStatisticsAct) {
        this.offlineStatisticsAct = offlineStatisticsAct;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        offlineStatisticsAct.presenter.queryUserRecords(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
