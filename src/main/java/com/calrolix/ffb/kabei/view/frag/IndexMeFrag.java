/*
 * "Me" tab that shows the account name, avatar and a settings list, and switches its login and
 * edit actions depending on whether a user with a non-empty user ID is logged in. The unbind
 * presenter is created in initListener and reports back through onAction and onActionResult. An
 * RxBus subscription opened in initData reloads the header when another screen posts
 * "refreshHeaderAndName", and it is closed in onDestroy. onAction clears the stored devices and
 * posts "refreshDeviceList" so other screens reload. Logout confirmation and error prompts use
 * CommonDialog with listener classes that hold this fragment.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volleylibrary.imageloader.VImageLoadUtil;
import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ActionCallback;
import com.calrolix.ffb.kabei.adapter.SettingAdapter2;
import com.calrolix.ffb.kabei.presenter.UnbindPresenter;
import com.calrolix.ffb.kabei.view.act.AccountSettingsAct;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.ServerDateRequest;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllUnitInfo;

import rx.Subscription;

/**
 * 首页我的
 */

public class IndexMeFrag extends BaseFrag implements View.OnClickListener, ActionCallback {
	
    TextView loginText;		//登陆按钮
    private TextView editButton;	//编辑按钮
    
	/**
	 * Created in initData and used by onActionResult to load the avatar.
	 */
	protected VImageLoadUtil imageLoader;
	
	private ListView settingsList;
	private ImageView headImage;
	
	private Subscription subscription;
	SettingAdapter2 settingsAdapter;
	CommonDialog logoutDialog;
	/**
	 * Created in initListener; RefreshHeaderSubscriber calls loadDevices on it.
	 */
	UnbindPresenter presenter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.frag_index_me;
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
	}
	
	@Override
	public void initViews() {
		loginText = (TextView) findView(R.id.tv_login);
		settingsList = (ListView) findView(R.id.lv_setting_menu);
		editButton = (TextView) findView(R.id.tv_edit);
		headImage = (ImageView) findView(R.id.iv_user_head);
		settingsAdapter = new SettingAdapter2(getContext());
		settingsList.setAdapter(settingsAdapter);
		User currentUser = LoginRequest.getCurrentUser(getContext());
		// A user object with an empty user ID counts as logged out: the edit button is hidden and
		// the login text keeps its layout value.
		if (currentUser == null || TextUtils.isEmpty(currentUser.getUserId())) {
			editButton.setVisibility(View.GONE);
		} else {
			loginText.setText(currentUser.getUserName());
			editButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initListener() {
		loginText.setOnClickListener(this);
		editButton.setOnClickListener(this);
		presenter = new UnbindPresenter(getContext(), this);
		settingsList.setOnItemClickListener(new SettingItemClickListener(this));
	}

	public void showLogoutDialog() {
		// Returns early while a logout dialog is still showing, so repeated taps can't stack
		// dialogs; each call otherwise builds a new one.
		if (this.logoutDialog != null) {
			if (this.logoutDialog.isShowing()) {
				return;
			}
		}
		this.logoutDialog = new CommonDialog(getContext());
		this.logoutDialog.setTitleText(getResources().getString(R.string.xn_tishi));
		this.logoutDialog.setMessage(getResources().getString(
				R.string.main_tuichudenglu));
		this.logoutDialog.addButton(getString(R.string.str_ok),
				new LogoutDialogListener(this));
		this.logoutDialog.addButton(getString(R.string.str_cancel),
				new DialogCancelListener(this));
		this.logoutDialog.show();
		// The dismiss listener is attached after show, the same order used in showErrorDialog.
		this.logoutDialog
				.setOnDismissListener(new DialogDismissListener(this));
	}
	
	@Override
	public void onClick(View v) {
		if (v == loginText) {
    		User currentUser = LoginRequest.getCurrentUser(getContext());
	        // A logged-in user's name is not a link: only a missing user, or one with an empty
	        // user ID, opens the login screen.
	        if (currentUser != null) {
	        	if (!TextUtils.isEmpty(currentUser.getUserId())) {
	        		return;
	            }
	        }
	        startActivityWithExtras(getContext(), LoginPriAct.class, null);
    	} else if (v == editButton) {
    		User currentUser = LoginRequest.getCurrentUser(getContext());
	        // Account settings open only for a user with a non-empty user ID; otherwise the tap is
	        // ignored.
	        if (currentUser != null) {
	        	if (!TextUtils.isEmpty(currentUser.getUserId())) {
					startActivityWithExtras(getContext(), AccountSettingsAct.class, null);
	            }
	        }
    	}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the subscription from initData so RefreshHeaderSubscriber stops calling into a
		// destroyed fragment.
		if (!subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// The list is reloaded each time the tab is shown again; the null check covers a call
			// that comes before initViews has built the adapter.
			if (settingsAdapter != null) {
				settingsAdapter.loadSettings();
			}
		}
	}
	
	public void showErrorDialog(String msg) {
		final CommonDialog errorDialog = new CommonDialog(getContext());
		errorDialog.setTitleText(getResources().getString(R.string.xn_tishi));
		errorDialog.setMessage(msg);
		errorDialog.addButton(getString(R.string.str_ok), new IndexMeConfirmListener(this));
		errorDialog.addButton(getString(R.string.str_cancel), new IndexMeCancelListener(this));
		errorDialog.show();
		errorDialog.setOnDismissListener(new IndexMeDismissListener(this));
	}
	
	@Override
	public void initData() {
		super.initData();
		imageLoader = VImageLoadUtil.newInstance();
		// The subscriber calls loadDevices on the presenter field, which initListener sets.
		subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
				.subscribe(new RefreshHeaderSubscriber(this));
	}
	
	public static void logout(Context context) {
		// Sends "LoginOut" to the server with the application context and ignores the reply; being
		// static, it can be called without a fragment instance.
		ServerDateRequest.fetchServerDate(context.getApplicationContext(), "LoginOut", new EmptyResponseCallback());
	}

	@Override
	public void onAction() {
		try {
            // Deletes every stored user device, reloads the settings list, then broadcasts
            // "refreshDeviceList"; a failure in any step is printed and skips the steps after it.
            DaoProvider daoProvider = DaoProvider.getInstance(activity);
            daoProvider.getUserDevices().deleteAll();
			settingsAdapter.loadSettings();
			ChangeAnswerEvent changeAnswerEvent = new ChangeAnswerEvent();
			changeAnswerEvent.setAnswer("refreshDeviceList");
			RxBus.getInstance().post(changeAnswerEvent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRightButtonClick(int index) {
		
	}

	@Override
	public <T> void onActionResult(T t) {
		// The result is cast to UnitInfo, so any other type throws ClassCastException here, before
		// the try blocks.
		AllUnitInfo.UnitInfo unitInfo = (AllUnitInfo.UnitInfo) t;
		// Each field has its own try, so a failure setting the account name still lets the avatar
		// load.
		try {
			loginText.setText(unitInfo.getAccount());
		} catch (Exception e) {

		}
		try {
			// im_me_user is passed for both resource arguments of the loader.
			this.imageLoader.loadImageByImageLoader(this.headImage, unitInfo.getHeadPortrait(), 
					R.mipmap.im_me_user, R.mipmap.im_me_user);
		} catch (Exception e) {

		}
	}

	@Override
	public void onBack() {

	}

}
