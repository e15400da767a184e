/*
 * Shows stay records in a pull-down-to-refresh list. bindListeners creates the StayPresenter and
 * requests the first load. The presenter answers through onItems with a list or through onClear.
 * onItems stamps the last-updated time, ends the refresh, toggles the no-data view and replaces
 * the adapter rows. Pulling the list calls StayRefreshListener, which holds this activity. Both
 * callbacks use listView, which initListView creates during initViews.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListRefreshCallback;
import com.calrolix.ffb.kabei.adapter.StayForATimeAdapter;
import com.calrolix.ffb.kabei.presenter.StayPresenter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class StayForATimeAct extends BaseAct implements ListRefreshCallback {
    private PullToRefreshListView listView;
    private StayForATimeAdapter adapter;

    private LinearLayout noDataLayout;

    /**
     * Package-visible, created in bindListeners with this activity as its callback.
     */
    StayPresenter presenter;

    private void initListView() {
        noDataLayout = (LinearLayout) findView(R.id.ll_no_data);

        listView = (PullToRefreshListView) findView(R.id.ptplv_stay_for_a_time);

        // 设置为下拉刷新
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // 设置刷新标签
        setupRefreshLabels(listView);

        adapter = new StayForATimeAdapter(getContext());

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new StayRefreshListener(this));
    }

    @Override
    public void onClear() {
        // Ends the refresh animation without touching the adapter or the no-data view, so rows
        // already shown stay in place.
        listView.onRefreshComplete();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        addBottomView(R.layout.act_stay_for_a_time);
    }

    @Override
    public void onItems(List list) {
        // Builds a date-and-time string in abbreviated form, formatted for the device locale, to
        // show as the last refresh time.
        String currentTime = DateUtils.formatDateTime(
            getApplicationContext(),
            System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_ABBREV_ALL);

        listView.getLoadingLayoutProxy().setLastUpdatedLabel(currentTime);
        listView.onRefreshComplete();

        // An empty list shows the no-data layout, but the adapter rows are still replaced, so the
        // list empties as well.
        if (list.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }

        adapter.replaceMsgs(list);
    }

    @Override
    public void onConnectionChanged(int status) {

    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_stick_total));

        initListView();
    }

    @Override
    public void bindListeners() {
        presenter = new StayPresenter(getContext(), this);
        presenter.loadStays(true);
    }

    private void setupRefreshLabels(PullToRefreshListView refreshListView) {
        // (true, false) addresses the top, pull-down layout and (false, true) the bottom layout,
        // so each gets its own labels.
        ILoadingLayout pullLabel =
            refreshListView.getLoadingLayoutProxy(true, false);
        pullLabel.setPullLabel(getString(R.string.str_pull_down_update));
        pullLabel.setRefreshingLabel(getString(R.string.str_updating));
        pullLabel.setReleaseLabel(getString(R.string.str_release_update));
        ILoadingLayout loadLabel =
            refreshListView.getLoadingLayoutProxy(false, true);
        loadLabel.setRefreshingLabel(getString(R.string.str_loading));
    }
}
