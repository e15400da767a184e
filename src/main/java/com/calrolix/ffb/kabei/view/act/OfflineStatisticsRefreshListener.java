package com.calrolix.ffb.kabei.view.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 描述：下拉刷新
 */
class OfflineStatisticsRefreshListener implements PullToRefreshBase.d<ListView> {


    final OfflineStatisticsAct offlineStatisticsAct;

    OfflineStatisticsRefreshListener(OfflineStatisticsAct offlineStatisticsAct) {
        this.offlineStatisticsAct = offlineStatisticsAct;
    }


    /**
     * Pull-down reloads with false; the pull-up callback is empty.
     */
    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        offlineStatisticsAct.presenter.loadData(false);
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {

    }
}
