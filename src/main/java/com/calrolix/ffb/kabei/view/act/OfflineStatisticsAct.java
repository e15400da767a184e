/*
 * Shows offline statistics records in a pull-to-refresh list. initViews builds the list with its
 * labels, adapter and refresh listener, and bindListeners creates the record presenter and starts
 * a query. Results arrive in onItems, which stamps the update time and fills the adapter, while
 * onDone only ends the refresh indicator.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListActionCallback;
import com.calrolix.ffb.kabei.adapter.OfflineStatisticsAdapter;
import com.calrolix.ffb.kabei.presenter.UserRecordPresenter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 离线统计
 */
public class OfflineStatisticsAct extends BaseAct implements ListActionCallback {

    private PullToRefreshListView listView;
    private OfflineStatisticsAdapter adapter;
    private LinearLayout noDataLayout;

    UserRecordPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_offline_statistics);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_offline_total));
        initListView();
    }

    @Override
    public void bindListeners() {
        presenter = new UserRecordPresenter(getActivity(), this);
        presenter.queryUserRecords(true);

    }

    @Override
    public void onItems(List items) {
        // Update the LastUpdatedLabel
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The refresh must be completed for every result, including an empty one, or the header
        // keeps showing its refreshing state.
        listView.onRefreshComplete();
        // An empty result shows the no-data layout, and the adapter still receives the empty list.
        if (items.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }

        adapter.setItems(items);
    }

    @Override
    public void onDone() {
        listView.onRefreshComplete();
    }

    private void initListView() {
        noDataLayout = (LinearLayout) findView(R.id.ll_no_data);
        listView = (PullToRefreshListView) findView(R.id.ptplv_offline_statistics);
        // Only pull-from-start is enabled, so there is no pull-up paging on this screen.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        setupRefreshLabels(listView);

        adapter = new OfflineStatisticsAdapter(getActivity());
        listView.setAdapter(adapter);
        // The refresh listener is given this activity so it can reach the presenter.
        listView.setOnRefreshListener(new OfflineStatisticsRefreshListener(this));
    }

    /**
     * 自定义下拉刷新
     */
    private void setupRefreshLabels(PullToRefreshListView listView) {
        // (true, false) targets only the header loading layout and (false, true) only the footer,
        // whose refreshing text is the only footer label changed here.
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.str_pull_down_update));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.str_updating));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.str_release_update));// 松开刷新

        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setRefreshingLabel(getString(R.string.str_loading));// 刷新时
    }

    @Override
    public void onConnectionChanged(int event) {
    }
}
