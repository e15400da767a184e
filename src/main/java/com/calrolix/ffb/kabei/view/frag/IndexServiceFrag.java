/*
 * Service tab: a 4×4 grid of service entries plus a header that shows either a login prompt or the
 * bound device's details. Its layout is added through addBottomView in initView rather than
 * returned from getLayoutId. The views are then found in initViews, where the login state picks
 * which header block is visible. When the tab is shown again, only the plate text is refreshed;
 * the login-dependent visibility set in initViews is not re-evaluated.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

public class IndexServiceFrag extends BaseFrag implements View.OnClickListener {

  private DraggableGridViewPager gridPager;
  MainMenuAdapter gridAdapter;
  private View loginTipView;
  private View deviceInfosView;
  private TextView loginText;
  private TextView plateText;

  /**
   * Shows the stored device's user name in the plate field; with no stored device the text is left
   * as it was.
   */
  private void refreshPlate() {
    DeviceInfo deviceInfo = DaoProvider.getInstance(getContext())
        .getUserDevices()
        .findOne(new DeviceInfo());
    if (deviceInfo != null) {
      plateText.setText(deviceInfo.getUser_name());
    }
  }

  /**
   * Returns 0 because the content is attached in initView through addBottomView.
   */
  @Override protected int getLayoutId() {
    return 0;
  }

  @Override public void initViews() {
    setTitleText("服务");
    gridPager = (DraggableGridViewPager) findView(R.id.draggable_grid_view_pager);
    loginTipView = findView(R.id.ll_login_tip);
    deviceInfosView = findView(R.id.rl_device_infos);
    plateText = (TextView) findView(R.id.tv_plate);
    loginText = (TextView) findView(R.id.tv_login);
    gridAdapter = new IndexServiceAdapter(this, getActivity());
    gridPager.setAdapter(gridAdapter);
    gridPager.setOnItemClickListener(new IndexServiceItemClickListener(this));
    gridPager.setfixPageSizeRate(false);
    gridPager.setColCount(4);
    gridPager.setRowCount(4);
    // A user counts as logged in only with a non-null user and a non-empty user id, matching the
    // check used on the home tab.
    User currentUser = LoginRequest.getCurrentUser(getContext());
    if (currentUser == null || TextUtils.isEmpty(currentUser.getUserId())) {
      loginTipView.setVisibility(View.VISIBLE);
      deviceInfosView.setVisibility(View.GONE);
    } else {
      loginTipView.setVisibility(View.GONE);
      deviceInfosView.setVisibility(View.VISIBLE);
    }
    refreshPlate();
  }

  @Override public void initListener() {
    loginText.setOnClickListener(this);
  }

  @Override public void onRightButtonClick(int count) {

  }

  /**
   * Left empty so that back on this tab does nothing.
   */
  @Override public void onBack() {

  }

  @Override public void onClick(View v) {
    if (v == loginText) {
      startActivityWithExtras(getContext(), LoginPriAct.class, null);
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      refreshPlate();
    }
  }

  @Override public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    addBottomView(R.layout.frag_index_service);
  }
}
