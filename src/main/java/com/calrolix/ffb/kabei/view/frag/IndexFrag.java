/*
 * Home tab that shows the user's device on a Baidu map and a one-row menu of device commands. The
 * presenter delivers device updates to onResult, which refreshes the menu adapter and stores the
 * device, then either stops all polling when the device has expired or draws its marker. Phone
 * location fixes arrive through onLocation and either start a pending route plan or update the
 * user's own position, drawing a user-to-device area when the distance box is on. Views and
 * helpers are created in initViews, and listeners are attached in initListener. The map view's
 * lifecycle calls are forwarded from the fragment's own.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.calrolix.ffb.cmd.entity.Cmd;
import com.calrolix.ffb.cmd.view.act.SendTwoWayVoiceAct;
import com.calrolix.ffb.cmd.view.act.SendVoiceAct;
import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.WeatherCallback;
import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.DevicePresenter2;
import com.calrolix.ffb.kabei.view.act.DevicesListAct;
import com.calrolix.ffb.kabei.view.act.LoginPriAct;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.lib_location_info.impl.LocationServiceFactory;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbaidumap.NaviHelper;
import com.calrolix.ffb.libbaidumap.PanoDemoMainAct;
import com.calrolix.ffb.libbaidumap.TextureMapController;
import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libbaidumap.view.ZoomControlView;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpserverapi.request.UserTypeConfigRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.handmark.pulltorefresh.library.DraggableGridViewPager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscription;

/**
 * 首页设备
 */
public class IndexFrag extends BaseFrag implements WeatherCallback, View.OnClickListener, LocationCallback {

	/**
	 * Created by initMap in initViews, and it must receive onResume, onPause and onDestroy from
	 * this fragment.
	 */
	TextureMapView mapView;

	private CheckBox satelliteBox;		//卫星地图多选框
	private CheckBox roadConditionBox;	//路况多选框
	private CheckBox locatedBox;		//定位多选框
	private CheckBox distanceBox;		//距离开关
	
	private ImageView panoramaView;		//360
	private ImageView refreshView;		//刷新定位按钮

	private ViewGroup mapContainer;			//地图容器
	private ViewGroup mapMapContainer;		//地图地图容器
	ImageView showMenuView;					//显示菜单
	DraggableGridViewPager gridPager;
	
	private View showMenuContainer;			//显示菜单容器
	View menuScrollView;
	View menuView;
	
	/**
	 * Built in initViews with this fragment as its callback, so device results come back through
	 * onResult.
	 */
	DevicePresenter2 presenter;
	LocationServiceFactory locationManager;
	private NaviHelper navigationHelper;
	int selectedIndex;

	@Override
	public void onClick(View v) {
		// The panorama only opens once a device has arrived through onResult; before that the
		// click does nothing.
		if (panoramaView == v) {
			if (deviceInfo != null) {
				PanoDemoMainAct.start(getActivity(), deviceInfo.getLat(), deviceInfo.getLng());
			}
		} else if (v == locatedBox) {
			// The checkbox has already toggled when onClick runs. Checked centres the map on the
			// device, and unchecked asks Baidu for a single fix of the phone's own position.
			if (locatedBox.isChecked()) {
				if (deviceInfo != null) {
					mapHelper.getController().moveTo(deviceInfo.getLat(), deviceInfo.getLng());
				}
			} else {
				locationManager.startBaiduLocation(getContext(), true, new IndexLocationListener(this)).start();
			}
		} else if (v == refreshView) {
			// Starts device polling again, whose results reach onResult.
			presenter.startPolling();
		}
	}

	MainMenuAdapter menuAdapter;
	private Subscription subscription;
	/**
	 * Holds the last device from onResult, or null until the first result; the panorama and locate
	 * clicks read it.
	 */
	private DeviceInfo deviceInfo;
	TextView distanceText;
	TextureMapController mapHelper;

	@Override
	public void onLocation(Location location) {
		// Fixes can arrive after the fragment is detached, when getContext and getActivity would
		// not be usable.
		if (!isAdded()) {
			return;
		}
		LogUtils.log("onLocationInfo", String.valueOf(location));
		if (location == null) {
			return;
		}
		DaoProvider daoProvider = DaoProvider.getInstance(getContext());
		// Looks up a stored user device by passing an empty DeviceInfo to findOne; with no match
		// there is nothing to route or measure to.
		DeviceInfo entity = daoProvider.getUserDevices().findOne(new DeviceInfo());
		// A pending navigation uses this fix as the start of a route to the stored device and then
		// clears the flag, so later fixes go back to updating the map.
		if (this.naviPending) {
			if (entity == null) {
				return;
			}
			NaviEntity naviEntity = new NaviEntity(getActivity(),
					location.getLatitude(), location.getLongitude(),
					entity.getLat(), entity.getLng());
			this.navigationHelper.startRoutePlan(naviEntity);
			this.naviPending = false;
		} else {
			mapHelper.getController().correctLocation(location);
			this.mapView.getMap().setMyLocationEnabled(true);
			// The marker direction is fixed at 100 instead of being taken from the fix.
			MyLocationData locationData = new MyLocationData.Builder()
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			this.mapView.getMap().setMyLocationData(locationData);
			if (distanceBox.isChecked()) {
				if (entity == null) {
					return;
				}
				// firstRoute is true only for the first drawArea call and is set false afterwards,
				// so the controller can tell the first drawing from later redraws.
				mapHelper.getController().drawArea(locationData.latitude, locationData.longitude,
								entity.getLat(), entity.getLng(),
								this.mapView.getMap(), Color.RED,
								this.firstRoute);
				this.firstRoute = false;
			} else {
				mapHelper.getController().moveTo(locationData.latitude,
						locationData.longitude);
			}
		}
	}

	@Override
	public void onWeather(Weather weather) {
	}

	/**
	 * 路况和卫星地图
	 */
	private CompoundButton.OnCheckedChangeListener roadSatelliteListener = new RoadSatelliteToggleListener(this);
	
	/**
	 * When true, the next fix handled by onLocation plans a route instead of updating the map.
	 */
	boolean naviPending = false;
	boolean firstRoute = true;
	int defaultZoom = 1;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops polling and removes overlays before the map is destroyed, so no late result draws
		// on a released map.
		presenter.stopRefresh();
		mapHelper.getController().clearDevice();
		mapView.onDestroy();
		// Ends the ChangeAnswerEvent subscription made in initView so the handler stops receiving
		// events for a destroyed fragment.
		if (!subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.stopRefresh();
	}

	@Override
	public void onPause() {
		// The map pauses before the fragment does; onResume below resumes it first in the same
		// way.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The navigation helper gets each permission result so it can continue its own permission
		// requests.
		this.navigationHelper.handlePermissionResult(getActivity(), requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}
	
	private void initViewsLater() {
		// Posting to the view's queue runs the height measurement later on the UI thread instead
		// of inside initViews.
		menuScrollView.post(new MeasureHeightTask(this));
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public void onRightButtonClick(int index) {
		startActivityWithExtras(getContext(), DevicesListAct.class, null);
	}

	@Override
	public void initViews() {
		// The right button is turned into a plain text "登录" button with no icons.
		Button loginBtn = getRightButton();
		loginBtn.setCompoundDrawables(null, null, null, null);
		loginBtn.setText("登录");
		
		ImageView mainAddImageView = getRightImageView();
		mainAddImageView.setImageResource(R.mipmap.im_list);
		
		//绑定视图ID
		gridPager = (DraggableGridViewPager) findView(R.id.draggable_grid_view_pager);
		distanceText = (TextView) findView(R.id.tv_distance_between_two_places);
		// The distance label starts hidden.
		distanceText.setVisibility(View.GONE);
		menuScrollView = findView(R.id.sv_main_menu);
		mapView = (TextureMapView) findView(R.id.mv_track);
		satelliteBox = (CheckBox) findView(R.id.cb_satellite);
		roadConditionBox = (CheckBox)findView(R.id.cb_road_condition);
		showMenuContainer = findView(R.id.fl_show_menu);
		showMenuView = (ImageView)findView(R.id.iv_show_menu);
		menuView = findView(R.id.rl_menu);
		mapContainer = (ViewGroup) findView(R.id.rl_mv);
		mapMapContainer = (ViewGroup) findView(R.id.rl_mv_map);
		
		panoramaView = (ImageView) findView(R.id.iv_open_panorama);
		locatedBox = (CheckBox) findView(R.id.cb_located);
		distanceBox = (CheckBox) findView(R.id.cb_distance_between_people_and_cars);
		// Starts checked, so the first tap unchecks it and asks for a location fix.
		locatedBox.setChecked(true);
		refreshView = (ImageView) findView(R.id.iv_refresh);
		
		// Five columns by one row means each page of the pager shows five menu items.
		gridPager.setColCount(5);
		gridPager.setRowCount(1);
		menuAdapter = new IndexRowCountAdapter(this, getActivity());
		gridPager.setAdapter(menuAdapter);
		navigationHelper = new NaviHelper();
		navigationHelper.startNavi(getActivity());
		locationManager = LocationServiceFactory.getInstance();
		gridPager.setOnItemClickListener(new IndexItemClickListener(this));
		
		// Requests the user type config for "f"; the callback only logs the reply.
		UserTypeConfigRequest.getUserTypeConfig(getContext(), AppConfig.serverUrl, "f", new UserTypeConfigCallback(this));
		presenter = new DevicePresenter2(getActivity(), this);
		initViewsLater();
		
		mapHelper = TextureMapController.create(getActivity());
		// Opens the map at zoom level 14.
		mapHelper.initMap(mapView, 14.0f);
		
		ZoomControlView controlView = (ZoomControlView) findView(R.id.map_zoomcontrol);
		controlView.setMapView(mapView);
		// The map's built-in zoom and scale controls are hidden, and the custom ZoomControlView
		// bound above takes their place.
		mapView.showZoomControls(false);
		mapHelper.setScaleControlVisible(false);
		mapHelper.setZoomControlsVisible(false);
		mapHelper.getController().setContainer(mapView);
		
		roadConditionBox.setOnCheckedChangeListener(roadSatelliteListener);
		satelliteBox.setOnCheckedChangeListener(roadSatelliteListener);
		panoramaView.setOnClickListener(this);
		showMenuContainer.setOnClickListener(new ToggleClickListener(this));
		// The menu starts expanded, with its toggle icon in the selected state.
		showMenuView.setSelected(true);
		menuView.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		locatedBox.setOnClickListener(this);
		refreshView.setOnClickListener(this);
		distanceBox.setOnCheckedChangeListener(new IndexLocateToggleListener(this));
	}
	
	@Override
	public void onBack() {
		// The login screen opens only while the activity's bottom navigation bar is visible.
		if (getActivity().findViewById(R.id.bottom_navigation_bar_container).getVisibility() == View.VISIBLE) {
			startActivityWithExtras(this.getContext(), LoginPriAct.class, null);
		}	
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// The fragment's content comes from frag_index through addBottomView.
		addBottomView(R.layout.frag_index);
		subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new ServerEventHandler(this));
	}
	
	@Override
	public <T> void onResult(T result) {
		if (!isAdded()) {
			return;
		}
		// The result is always cast to DeviceInfo, so any other type throws ClassCastException.
		DeviceInfo deviceInfo = (DeviceInfo) result;
		menuAdapter.applyDevice(deviceInfo);
		this.deviceInfo = deviceInfo;
		runSafely(new DeviceOpenTask(this, deviceInfo));
		// An expired device stops the refresh and cancels every pending HTTP request, and it gets
		// no map marker.
		if (deviceInfo.isExpire()) {
			this.presenter.stopRefresh();
			HttpRequestManager.getInstance().cancelAll();
			return;
		}
		
		// Marker drawn with the im_device_loc icon; the -1 and three boolean flags are passed
		// through to the controller unchanged.
		mapHelper.getController().addDeviceOverlay(deviceInfo, -1, R.mipmap.im_device_loc, true, false, false);
	}

	@Override
	public void onMap(Map map) {
	}

	@Override
	public void onConditions(List<AllCarCondition.CarCondition> infos) {
	}


	/**
	 * Parses a command JSON string and opens the two-way voice screen with a Cmd built from
	 * CmdAct, Parameters and the given explanation. A missing key or bad JSON throws a
	 * JSONException, which is caught and printed, so no screen opens. With no logged-in user it
	 * also returns without opening anything.
	 */
	final void sendTwoWayVoiceCmd(String cmd, String explain) {
		try {
			JSONObject itemObject = new JSONObject(cmd);
			// The value is discarded, but getString throws if CmdType is absent, so the command
			// must still contain it.
			itemObject.getString("CmdType");
			String cmdAct = itemObject.getString("CmdAct");
			String parameters = itemObject.getString("Parameters");
			User user = LoginRequest.getCurrentUser(getContext());
			if (user == null) {
				return;
			}

			Intent intent = new Intent(getContext(), SendTwoWayVoiceAct.class);
			Cmd cmdEntity = new Cmd();
			cmdEntity.setCmd(cmdAct);
			// Every command sent from here gets id 0.
			cmdEntity.setId(Integer.parseInt("0"));
			cmdEntity.setExplain(explain);
			cmdEntity.setParameters(parameters);
			
			intent.putExtra("cmd", cmdEntity);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as sendTwoWayVoiceCmd, except the command is opened in SendVoiceAct.
	 */
	final void sendVoiceCmd(String cmd, String explain) {
		try {
			JSONObject value = new JSONObject(cmd);
			value.getString("CmdType");
			String cmdAct = value.getString("CmdAct");
			String parameters = value.getString("Parameters");
			User user = LoginRequest.getCurrentUser(getContext());
			if (user == null) {
				return;
			}

			Intent intent = new Intent(getContext(), SendVoiceAct.class);
			Cmd cmdEntity = new Cmd();
			cmdEntity.setCmd(cmdAct);
			cmdEntity.setId(Integer.parseInt("0"));
			cmdEntity.setExplain(explain);
			cmdEntity.setParameters(parameters);
			intent.putExtra("cmd", cmdEntity);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows a dialog with a masked text field for the login password. OK hands the field and
	 * closeRelay to RelayPasswordConfirm. The dialog is built with the fragment's context, while
	 * the layout is inflated from the context argument.
	 */
	public void showEditDialog(final Context context, String title, final boolean closeRelay) {
		final CommonDialog editDialog = new CommonDialog(getContext());
		editDialog.setTitleText(title);
		View view = LayoutInflater.from(context).inflate(R.layout.et_modify_info_layout, null);
		EditText editText = (EditText) view.findViewById(R.id.et_name);
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editText.setHint(getString(R.string.please_enter_your_login_password));
		editDialog.setCustomView(view);
		editDialog.addButton(getString(R.string.str_ok),
				new RelayPasswordConfirm(this, editText, closeRelay));
		editDialog.addButton(getString(R.string.str_cancel), new EditDialogCancelListener(this));
		editDialog.show();
	}

	@Override
	public void onInit() {
	}
	
}
