/*
 * Shows the statistical report list. initView adds the layout, and initViews sets the title, wraps
 * the list in an empty ViewStub header and footer, attaches a StatisticalReportAdapter and sends
 * item clicks to a StatisticalItemClickListener that holds this activity.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.BaseCallback;
import com.calrolix.ffb.kabei.adapter.StatisticalReportAdapter;

public class StatisticalReportAct extends BaseAct implements BaseCallback {
    private ListView listView;
    StatisticalReportAdapter adapter;

    @Override
    public void onConnectionChanged(int status) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        addBottomView(R.layout.act_statistical_report);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_statistical_report));

        listView = (ListView) findView(R.id.lv_statistical_report);

        // ListView counts header views in item positions, so the click listener gets positions
        // shifted by one. The adapter's first row arrives as position 1.
        listView.addHeaderView(new ViewStub(getContext()));

        listView.addFooterView(new ViewStub(getContext()));

        adapter = new StatisticalReportAdapter(getContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StatisticalItemClickListener(this));
    }



}
