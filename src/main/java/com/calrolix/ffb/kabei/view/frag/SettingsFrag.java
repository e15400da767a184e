/*
 * Settings screen. It places its content in the base bottom area, lists settings through
 * SettingAdapter and reloads them whenever the fragment is shown again. It also offers a logout
 * confirmation dialog and a static call that tells the server about a logout.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.adapter.SettingAdapter;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpserverapi.request.ServerDateRequest;
import com.galdeno.db.dao.Dao;

import java.util.List;

/**
 * 设置
 */
public class SettingsFrag extends BaseFrag {

  AlertDialog.Builder logoutDialogBuilder;

	SettingAdapter settingsAdapter;

	private ListView settingsList;

	/**
	 * Returns no layout id because the content is attached by addBottomView in initView.
	 */
	@Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    addBottomView(R.layout.act_setting);
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initViews() {
    setTitleText(getString(R.string.com_personal_center));
		settingsList = (ListView) findView(R.id.lv_setting_menu);
		settingsAdapter = new SettingAdapter(getContext());
		settingsList.setAdapter(settingsAdapter);
		settingsList.setOnItemClickListener(new SettingsItemClickListener(this));
  }

	@Override
  public void onRightButtonClick(int id) {

  }

	/**
	 * Reads the first stored user, if there is one, for the logout handler; currentUser stays null
	 * when the table is empty. The builder is made only once and then reused, so its listeners
	 * keep the user and dao captured on the first call.
	 */
	public void showLogoutDialog() {
    Dao loginDao;
	  User currentUser = null;
    Dao dao = HttpRequestManager.initUserDb(getContext());
    List<User> userList = dao.queryWhere(new User(), null, null, null, null, null);
    if (userList != null && userList.size() > 0) {
			loginDao = dao;
			currentUser = userList.get(0);
		} else {
			loginDao = dao;
		}

		if (logoutDialogBuilder == null) {

			logoutDialogBuilder = new AlertDialog.Builder(getContext());
			logoutDialogBuilder.setTitle(getResources().getString(R.string.xn_tishi));
			logoutDialogBuilder.setMessage(getResources().getString(R.string.main_tuichudenglu));
			logoutDialogBuilder.setPositiveButton(getResources().getString(R.string.str_ok), new LogoutClickListener(this, currentUser, loginDao));
			logoutDialogBuilder.setNegativeButton(getResources().getString(R.string.home_quxiao), new SettingsCancelListener(this));
			logoutDialogBuilder.create();
			logoutDialogBuilder.setOnDismissListener(new SettingsDismissListener(this));
		}

		// AlertDialog.Builder.show creates and shows a new dialog from the stored settings on
		// every call.
		logoutDialogBuilder.show();

	}

	@Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // The null check covers a visibility change that arrives before initViews has created the
    // adapter.
    if(!hidden && settingsAdapter != null){
    	settingsAdapter.loadSettings();
    }
  }

  /**
   * Uses the application context so the request holds no reference to an activity; NoopCallback
   * discards the result.
   */
  public static void logout(Context ctx) {
    // 退出时请求服务器
    ServerDateRequest.fetchServerDate(ctx.getApplicationContext(), "LoginOut",
      new NoopCallback());
  }

}
