package com.calrolix.ffb.kabei.view.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BillAct bill;

    BillRefreshListener(BillAct bill) {
        this.bill = bill;
    }

    // Loads the next page only when the current page was full
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A page holds 30 rows, so fewer than 30 loaded rows means the last page has been reached
        // and there is nothing more to fetch.
        if (bill.adapter.getCount() >= 30 && bill.bills.size() != 0)
            bill.presenter.loadPage(false, bill.pageNo);
    }

    // Reloads from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        bill.pageNo = 1;
        bill.presenter.loadPage(false, bill.pageNo);
    }
}
