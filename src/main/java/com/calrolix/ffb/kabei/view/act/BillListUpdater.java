/*
 * Applies one page of fetched bills to the bill screen. It ends the refresh animation, shows or
 * hides the empty tip, appends the rows through the adapter and advances the page counter that the
 * activity keeps.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

class BillListUpdater implements Runnable {
    final BillAct activity;
    final List data;

    BillListUpdater(BillAct billAct, List list) {
        this.activity = billAct;
        this.data = list;
    }

    @Override
    public void run() {
        activity.refreshListView.onRefreshComplete();

        // The empty tip depends only on this page's size, so an empty page shows it even when
        // earlier pages had rows.
        if (data.size() == 0) {
            activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            activity.emptyTipView.setVisibility(View.VISIBLE);
        } else {
            activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            activity.emptyTipView.setVisibility(View.GONE);
        }

        if (data.size() > 0) {
            activity.adapter.addBills(data, activity.pageNo);
        }
        // The page counter moves forward even when this page was empty.
        ++activity.pageNo;

        // Fewer than 30 rows means there is no further page, so pull-up loading is turned off.
        // This overrides the mode set above: 12 rows gives PULL_FROM_START, and exactly 30 gives
        // BOTH.
        if (data.size() < 30) {
            activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }
}
