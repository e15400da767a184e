/*
 * Shows the latest alarm messages for one classify value in a pull-down list. initView reads
 * classify from the intent. initViews attaches AlarmTypeCheckListener to the radio group, creates
 * the AlarmPresenter and checks rb_one. Checking rb_one fires the listener at once, so the first
 * load, with range 1440, is requested before initListView builds the list. Results return as
 * onPageItems, which fills the adapter and toggles the no-data view, or as onEmpty, which only
 * ends the refresh.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListLoadCallback;
import com.calrolix.ffb.kabei.adapter.TheLatestAlarmAdapter;
import com.calrolix.ffb.kabei.presenter.AlarmPresenter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class TheLatestAlarmMsgAct extends BaseAct implements ListLoadCallback {
    private PullToRefreshListView listView;

    private LinearLayout noDataLayout;

    private TheLatestAlarmAdapter adapter;
    RadioButton otherRadio;
    private RadioButton oneRadio;
    /**
     * Package-visible because AlarmTypeCheckListener reads both presenter and classify from this
     * activity.
     */
    AlarmPresenter presenter;

    /**
     * Defaults to 5. initView overrides it with the "classify" extra, which has the same default.
     */
    int classify = 5;

    /**
     * Created as a field initializer, so it exists when initViews attaches it to the radio group.
     */
    RadioGroup.OnCheckedChangeListener checkedListener
        = new AlarmTypeCheckListener(this);

    private void initListView() {
        noDataLayout = (LinearLayout) findView(R.id.ll_no_data);
        listView = (PullToRefreshListView) findView(R.id.ptplv_the_latest_alarm_msg);
        // 设置为下拉刷新
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 设置刷新标签
        setupRefreshLabels(listView);

        adapter = new TheLatestAlarmAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new AlarmMsgRefreshListener(this));
    }

    @Override
    public void onEmpty() {
        // The null check lets an empty answer that arrives before initListView has run pass
        // without effect.
        if (listView != null) listView.onRefreshComplete();
    }

    @Override
    public void initViews() {
        RadioGroup radioGroup = getRadioGroup("");
        radioGroup.setOnCheckedChangeListener(checkedListener);
        oneRadio = (RadioButton) radioGroup.findViewById(R.id.rb_one);
        otherRadio = (RadioButton) radioGroup.findViewById(R.id.rb_other);
        // The presenter must be created before setChecked, because checking rb_one fires
        // AlarmTypeCheckListener at once, and it calls presenter.loadAlarms.
        presenter = new AlarmPresenter(getContext(), this);
        oneRadio.setChecked(true);

        // The list is built only after the first load has been requested by the radio check above.
        initListView();
    }

    @Override
    public void bindListeners() {

    }

    private void setupRefreshLabels(PullToRefreshListView refreshListView) {
        ILoadingLayout pullLabel = refreshListView.getLoadingLayoutProxy(
            true,
            false);
        pullLabel.setPullLabel(getString(R.string.str_pull_down_update));
        pullLabel.setRefreshingLabel(getString(R.string.str_updating));
        pullLabel.setReleaseLabel(getString(R.string.str_release_update));
        ILoadingLayout loadLabel = refreshListView.getLoadingLayoutProxy(false, true);
        loadLabel.setRefreshingLabel(getString(R.string.str_loading));
    }

    @Override
    public void onConnectionChanged(int status) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        classify = getIntent().getIntExtra("classify", 5);
        addBottomView(R.layout.act_the_latest_alarm_msg);
    }

    @Override
    public void onPageItems(List list) {
        String currentTime = DateUtils.formatDateTime(
            getApplicationContext(),
            System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_ABBREV_ALL);

        listView.getLoadingLayoutProxy().setLastUpdatedLabel(currentTime);
        listView.onRefreshComplete();

        // An empty page shows the no-data layout, but setData still runs, so the previous rows are
        // replaced by the empty list.
        if (list.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }

        adapter.setData(list);
    }
}
