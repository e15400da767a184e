/*
 * Shows bill records in a pull-to-refresh list. initData asks RecordListPresenter for page pageNo,
 * which starts at 1, and pulls from the top are handled by BillRefreshListener. Results come back
 * through onBills, which stamps the last-updated time for page 1 and ends the refresh animation.
 * It then replaces the bills field's contents and posts a BillListUpdater to the UI thread with
 * the received list. onBills uses refreshListView, which initListView sets up from initViews.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.RecordListPresenter;
import com.calrolix.ffb.kabei.callback.BillCallback;
import com.calrolix.ffb.kabei.adapter.BillAdapter;
import com.calrolix.ffb.libhttpserverapi.entity.AllBill;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BillAct extends BaseAct implements BillCallback {

    int pageNo = 1;
    PullToRefreshListView refreshListView;

    TextView emptyTipView;

    BillAdapter adapter;
    RecordListPresenter presenter;

    /**
     * Its contents are replaced, not appended to, on each onBills call, so it holds only the
     * latest delivered list.
     */
    List<AllBill.Bill> bills = new ArrayList<>();

    @Override
    public void initData() {

        presenter = new RecordListPresenter(getContext(), this);
        presenter.loadPage(true, pageNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_bill);
    }

    private void initListView() {
        emptyTipView = (TextView) findView(R.id.tv_load_empty_picture_tips);

        refreshListView = (PullToRefreshListView) findView(R.id.ptplv_bill);
        // Only pulling down from the top starts a refresh.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        setupRefreshLabels(refreshListView);

        adapter = new BillAdapter(getContext());
        refreshListView.setAdapter(adapter);

        refreshListView.setOnRefreshListener(new BillRefreshListener(BillAct.this));
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_bill));
        initListView();
    }

    private void setupRefreshLabels(PullToRefreshListView refreshListView) {
        com.handmark.pulltorefresh.library.ILoadingLayout startLabels = refreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.str_pull_down_update));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.str_updating));// 刷新时
        startLabels.setReleaseLabel(this.getString(R.string.str_release_update));// 下来达到一定距离时，显示的提示

        com.handmark.pulltorefresh.library.ILoadingLayout endLabels = refreshListView
                .getLoadingLayoutProxy(false, true);
        endLabels.setRefreshingLabel(getString(R.string.str_loading));// 刷新时
    }

    @Override
    public void onConnectionChanged(int code) {

    }

    @Override
    public void onBills(List<AllBill.Bill> bills) {

        // Only page 1 updates the last-updated label, which uses the abbreviated date and time in
        // the device locale.
        if (pageNo == 1) {
            String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        }

        refreshListView.onRefreshComplete();
        this.bills.clear();
        this.bills.addAll(bills);

        // The received list is passed, not the bills field.
        runOnUiThread(new BillListUpdater(BillAct.this, bills));
    }
}
