package com.calrolix.ffb.kabei.view.frag;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.StatisticalReportAdapter;
import com.calrolix.ffb.kabei.callback.BaseCallback;

/**
 * 统计报表
 */
public class StatisticalReportFrag extends BaseFrag implements BaseCallback {
  private ListView reportList;

  StatisticalReportAdapter reportAdapter;


	@Override
  protected int getLayoutId() {
    // Zero means no layout from the base class; the content is set in initView.
    return 0;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    addBottomView(R.layout.act_statistical_report);
  }

  @Override
  public void initViews() {

    setTitleText(getString(R.string.com_statistical_report));
		reportList = (ListView) findView(R.id.lv_statistical_report);
		//添加header和footer
		reportList.addHeaderView(new ViewStub(getContext()));
		reportList.addFooterView(new ViewStub(getContext()));

		reportAdapter = new StatisticalReportAdapter(getContext());
		reportList.setAdapter(reportAdapter);

		reportList.setOnItemClickListener(new StatisticsItemClickListener(this));

  }

  @Override
  public void onRightButtonClick(int viewId) {

  }
}
