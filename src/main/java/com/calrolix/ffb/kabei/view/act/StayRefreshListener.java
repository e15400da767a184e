/*
 * Pull-to-refresh listener for StayForATimeAct's list. Pulling down asks the activity's presenter
 * to run loadStays(false); pulling up does nothing.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StayRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final StayForATimeAct act;

    StayRefreshListener(StayForATimeAct stayforatimeact) {
        super();
        this.act = stayforatimeact;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        act.presenter.loadStays(false);
    }
}
