/*
 * Shows a pull-to-refresh list of violation records. The records come either from the static
 * SingleViolationQuiryCarAct.violationList, when it is set, or from a query run through
 * ViolationPresenter2. Results are handled in onFailure, which shows the adapter list or the
 * problem layout when there are none. The static list is shared state: it is cleared on destroy
 * and before SingleViolationQuiryCarAct is launched from here. onEquipmentState either shows the
 * query dialog or opens that activity with the equipment access attached.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.EquipmentStateCallback;
import com.calrolix.ffb.kabei.adapter.ViolationDetailAdapter;
import com.calrolix.ffb.kabei.presenter.ViolationPresenter2;
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ViolationDetailsAct extends BaseAct implements View.OnClickListener, EquipmentStateCallback {
    private PullToRefreshListView listView;
    private RelativeLayout problemLayout;
    private ViolationDetailAdapter adapter;
    ViolationPresenter2 presenter;
    private TextView reasonText;
    private TextView freeInquiryText;
    boolean firstLoad = true;
    private int pageIndex = 0;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_violation_detail);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.vq_violation_detail));
        problemLayout = (RelativeLayout) findViewById(R.id.rl_problem);
        reasonText = (TextView) findViewById(R.id.tv_reason);
        freeInquiryText = (TextView) findViewById(R.id.tv_free_inquiry);
        freeInquiryText.setVisibility(View.GONE);
        initListView();
    }

    /**
     * Must run after setContentView-style setup so that findViewById can find the list; the
     * adapter gets this activity as its context.
     */
    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.ptplv_violation_detail);
        // Only a downward pull from the top starts a refresh, so the footer labels set below are
        // not reached by a pull from the end.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        initPullLabels();

        adapter = new ViolationDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new ViolationPullRefreshListener(this));
    }

    private void initPullLabels() {
        // The header proxy covers the pull-down refresh; the footer proxy gets only a loading
        // label.
        ILoadingLayout headerLayout = listView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(getString(R.string.str_pull_down_update));
        headerLayout.setRefreshingLabel(getString(R.string.str_updating));
        headerLayout.setReleaseLabel(getString(R.string.str_release_update));
        ILoadingLayout footerLayout = listView.getLoadingLayoutProxy(false, true);
        footerLayout.setRefreshingLabel(getString(R.string.str_loading));
    }

    @Override
    public void onConnectionChanged(int id) {

    }

    @Override
    public void initData() {
        presenter = new ViolationPresenter2(getContext(), this);

        // A held list means the results are already known. Refresh is turned off and the list is
        // shown without a query. With no held list, the presenter query runs instead.
        if (SingleViolationQuiryCarAct.violationList != null) {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            onFailure(SingleViolationQuiryCarAct.violationList);
            if (SingleViolationQuiryCarAct.violationList.size() <= 0) {// 显示问题界面
                problemLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            freeInquiryText.setVisibility(View.GONE);
        } else {
            freeInquiryText.setVisibility(View.GONE);
            presenter.queryViolation(true);
        }

        problemLayout.setOnClickListener(this);
        freeInquiryText.setOnClickListener(this);
    }

    @Override
    public void onFailure(Object argument) {
        // Raw cast: argument must be a non-null List, or this throws before any view changes.
        List violations = (List) argument;
        if (violations.size() > 0) {
            adapter.setViolations(violations);
            // Called in both branches so the refresh header always stops spinning, whether the
            // list is full or empty.
            listView.onRefreshComplete();
            problemLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.onRefreshComplete();
            problemLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == problemLayout) {
            // When the shown data came from the held list, tapping the problem layout does
            // nothing. Otherwise it runs the query again.
            if (SingleViolationQuiryCarAct.violationList != null){
                return;
            }
            presenter.queryViolation(true);

        } else if (view == freeInquiryText) {
            // The shared list is cleared before the next activity is started.
            SingleViolationQuiryCarAct.violationList = null;
            Intent intent = new Intent();
            startActivityWithExtras(getContext(), SingleViolationQuiryCarAct.class, intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing here means a later instance of this screen starts with a query rather than
        // reusing this list.
        SingleViolationQuiryCarAct.violationList = null;
        super.onDestroy();
    }

    @Override
    public void onEquipmentState(boolean isOverFlow, AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare access) {
        // If isOverFlow is true, the shared dialog from ViolationAct is shown. Otherwise the
        // access object is passed under the key "equipmentAccessSaoeWare".
        if (isOverFlow) {
            ViolationAct.showQueryDialog(getContext());
        } else {
            SingleViolationQuiryCarAct.violationList = null;
            Intent intent = new Intent();
            intent.putExtra("equipmentAccessSaoeWare", access);
            startActivityWithExtras(getContext(), SingleViolationQuiryCarAct.class, intent);
        }
    }
}
