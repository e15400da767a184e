/*
 * Vehicle track screen built on a Baidu TextureMapView. It shows the device as a map overlay, live
 * readings such as speed, rpm, coolant, fuel and battery, and the phone's own position. Device
 * data reaches onResult from DevicePresenter2, which then queries car conditions delivered to
 * onConditions, while location fixes come into onLocation. An RxBus subscription opened in
 * initView and ended in onDestroy passes ChangeAnswerEvents to TrackEventAction.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.WeatherCallback;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.presenter.DevicePresenter2;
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
import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;
import com.calrolix.ffb.libhttpserverapi.request.UserTypeConfigRequest;
import com.galdeno.db.dao.Dao;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

/**
 * 我的车辆->位置track.
 */
public class TrackFrag extends BaseFrag implements WeatherCallback,
    LocationCallback, View.OnClickListener {

  /**
   * Polls the device and delivers results to onResult and onConditions; it is stopped in
   * onDestroy.
   */
  DevicePresenter2 devicePresenter;
  LocationServiceFactory locationManager;
  NaviHelper navigator;
  TextureMapView mapView;
  /**
   * Controller that holds the device overlay, camera moves and the person-to-car area drawing.
   */
  TextureMapController mapHelper;

  private CheckBox satelliteCheck;
  private CheckBox roadConditionCheck;
  private CheckBox locatedCheck;
  private CheckBox distanceCheck;
  /**
   * Latest device given to onResult; while it is null, the panorama and locate actions do nothing.
   */
  private DeviceInfo deviceInfo;
  private ImageView panoramaIcon;
  private ImageView refreshIcon;
  private Subscription subscription;

  private TextView distanceText;
  private TextView speedText;
  private TextView rpmText;
  private TextView coolantText;
  private TextView fuelText;
  private TextView batteryText;
  private TextView refreshTimeText;

  /**
   * When set, the next location fix plans a route to the car instead of updating the map, and the
   * flag is cleared once planning starts.
   */
  boolean naviPending = false;
  /**
   * True until the first person-to-car area is drawn, and passed to drawArea.
   */
  private boolean firstLocate = true;
  /**
   * One listener shared by the satellite and road-condition checkboxes.
   */
  private CompoundButton.OnCheckedChangeListener checkedListener = new TrackLayerToggleListener(this);
  int locateMode = 1;

  @Override
  public void initData() {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The subscription is ended in onDestroy; otherwise the bus would keep calling into the
    // destroyed fragment.
    subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
        .subscribe(new TrackEventAction(this));
  }

  @Override
  public void initViews() {

    distanceText = (TextView) findView(R.id.tv_distance_between_two_places);
    distanceText.setVisibility(View.GONE);

    mapView = (TextureMapView) findView(R.id.mv_track);
    satelliteCheck = (CheckBox) findView(R.id.cb_satellite);
    roadConditionCheck = (CheckBox) findView(R.id.cb_road_condition);
    panoramaIcon = (ImageView) findView(R.id.iv_open_panorama);

    locatedCheck = (CheckBox) findView(R.id.cb_located);
    distanceCheck = (CheckBox) findView(R.id.cb_distance_between_people_and_cars);
    // Locate starts checked, so the first click unchecks it and starts phone location in onClick.
    locatedCheck.setChecked(true);

    refreshIcon = (ImageView) findView(R.id.iv_refresh);
    speedText = (TextView) findView(R.id.tv_speed);
    rpmText = (TextView) findView(R.id.tv_rpm);
    coolantText = (TextView) findView(R.id.tv_coolant_temperature);
    fuelText = (TextView) findView(R.id.tv_instant_fuel_consumption);
    batteryText = (TextView) findView(R.id.tv_battery_voltage);
    refreshTimeText = (TextView) findView(R.id.tv_refresh_time);

    navigator = new NaviHelper();
    navigator.startNavi(getContext());

    locationManager = LocationServiceFactory.getInstance();

    UserTypeConfigRequest.getUserTypeConfig(getContext(), AppConfig.serverUrl, "f",
        new UserTypeConfigCallback3(this));

    devicePresenter = new DevicePresenter2(getContext(), this);

    mapHelper = TextureMapController.create(getContext());
    // Starts at zoom 14. The map's own zoom buttons and scale bar are hidden, and the separate
    // ZoomControlView drives zooming.
    mapHelper.initMap(mapView, 14.0f);
    ZoomControlView zoomControlView = (ZoomControlView) findView(R.id.map_zoomcontrol);
    zoomControlView.setMapView(mapView);
    mapView.showZoomControls(false);
    mapHelper.setScaleControlVisible(false);
    mapHelper.setZoomControlsVisible(false);
    mapHelper.getController().setContainer(mapView);

    roadConditionCheck.setOnCheckedChangeListener(checkedListener);
    satelliteCheck.setOnCheckedChangeListener(checkedListener);
    panoramaIcon.setOnClickListener(this);

  }

  @Override
  public void initListener() {
    locatedCheck.setOnClickListener(this);
    refreshIcon.setOnClickListener(this);
    // The distance checkbox bypasses onClick and has its own LocateClickListener.
    distanceCheck.setOnClickListener(new LocateClickListener(this));
  }

  @Override
  public void onRightButtonClick(int id) {

  }

  @Override
	public void onClick(View v) {

    // Views are compared by identity. Panorama and locate need the deviceInfo from onResult and do
    // nothing before it arrives.
    if (panoramaIcon == v) {
      if (deviceInfo != null) {
        PanoDemoMainAct.start(getContext(), deviceInfo.getLat(), deviceInfo.getLng());
      }
    } else if (locatedCheck == v) {
      // Checked after the click moves the camera to the car. Unchecked starts a location request
      // whose fixes go through TrackLocationListener.
      if (locatedCheck.isChecked()) {
        if (deviceInfo != null) {
          mapHelper.getController().moveTo(deviceInfo.getLat(), deviceInfo.getLng());
        }
      } else {
        locationManager.startBaiduLocation(getContext(), true, new TrackLocationListener(this)).start();
      }
    } else if (v == refreshIcon) {
      devicePresenter.startPolling();
    }
  }

  @Override
	protected int getLayoutId() {
    return R.layout.frag_my_car_track;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops polling, removes the device overlay and then releases the map view; the subscription
    // is ended only if it is still active.
    devicePresenter.stopRefresh();
    mapHelper.getController().clearDevice();
    mapView.onDestroy();
    if(!subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  @Override
  public void onResume() {
    // The map view follows the fragment lifecycle, resumed before super.onResume and paused before
    // super.onPause.
    mapView.onResume();
    super.onResume();
  }

  @Override
  public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    navigator.handlePermissionResult(getContext(), requestCode, permissions, grantResults);
  }

  @Override
  public <T> void onResult(T entity) {
    // The entity is cast to DeviceInfo without a check, so any other type throws
    // ClassCastException. An exception from the car-condition query is swallowed, so the overlay
    // drawn just before it stays.
    deviceInfo = (DeviceInfo) entity;
    runSafely(new TrackNoopTask(this));
    mapHelper.getController().addDeviceOverlay(deviceInfo, -1, R.mipmap.im_device_loc, true, false, false);
    try {
      devicePresenter.queryCarCondition(false);
    } catch (Exception e) {
    }
  }

  @Override
  public void onWeather(Weather weather) {

  }

  @Override
  public void onConditions(List<AllCarCondition.CarCondition> result) {
    // Each condition is matched by a substring of its number code. value starts as -- and stays
    // that way if getValue throws. If extractNumber finds no digit, value keeps the raw text,
    // because it was assigned before the throw.
    for (AllCarCondition.CarCondition c : result) {
      String number = c.getNumber();
      String value = "--";
      try {
        value = c.getValue();
        // P_00 shows the raw value as the refresh time; no branch below uses its extracted number.
        if (number.contains("P_00")) {
          this.refreshTimeText.setText(value);
        }
        value = extractNumber(value);
      } catch (Exception e) {
      }

      //speed
      final String speed = "P_01";
      if (number.contains(speed)) {
        this.speedText.setText(value);

        //转速
      } else if (number.contains("P_02")) {
        this.rpmText.setText(value);

        //Engine Coolant
      } else if (number.contains("P_03")) {
        this.coolantText.setText(value);

        //Instant Fuel consumption
      } else if (number.contains("P_10")) {
        this.fuelText.setText(value);
      }else if (number.contains("P_13")){

      }else if (number.contains("P_18")){
        this.batteryText.setText(value);
      }
    }
  }

  /**
   * Returns the first number in the text, in its decimal form when it has one. For example, 12.5
   * km/h gives 12.5, 3000rpm gives 3000, and -4.2 gives 4.2 without the sign. Text with no digit
   * makes group throw IllegalStateException.
   */
  public String extractNumber(String text) {
    Matcher m = Pattern.compile("(\\d+\\.\\d+)|(\\d+)").matcher(text);
    m.find();
    return m.group();
  }

  @Override
  public void onMap(Map result) {

  }

  @Override
  public void onInit() {

  }

  @Override
  public void onLocation(Location location) {
    LogUtils.debug("onLocationInfo", String.valueOf(location));
    if (location == null) {
      return;
    }
    // The car position is read from the stored user device, not from the deviceInfo field filled
    // by onResult.
    Dao userDeviceDao = DaoProvider.getInstance(getContext()).getUserDevices();
    DeviceInfo deviceInfo = (DeviceInfo) userDeviceDao.findOne(new DeviceInfo());
    // The flag is cleared after startRoutePlan. It stays set when no device is stored, so a later
    // fix tries again.
    if (naviPending) {
      if (deviceInfo == null) {
        return;
      }
      NaviEntity naviEntity = new NaviEntity(getContext(), location.getLatitude(), location.getLongitude(), deviceInfo.getLat(), deviceInfo.getLng());
      navigator.startRoutePlan(naviEntity);
      naviPending = false;
    } else {
      // Display path: it corrects the controller's location, then shows the my-location marker
      // with a fixed direction of 100.
      mapHelper.getController().correctLocation(location);

      mapView.getMap().setMyLocationEnabled(true);
      MyLocationData myLocData = new MyLocationData.Builder()
          .direction(100).latitude(location.getLatitude())
          .longitude(location.getLongitude()).build();

      mapView.getMap().setMyLocationData(myLocData);
      // With distance checked, the person-to-car area is drawn in red and firstLocate is cleared
      // after the first drawing; without a stored device the map is left as it is. Unchecked, the
      // camera follows the phone.
      if (distanceCheck.isChecked()) {
        if (deviceInfo == null) {
          return;
        }
        mapHelper.getController()
            .drawArea(
                myLocData.latitude,
                myLocData.longitude,
                deviceInfo.getLat(),
                deviceInfo.getLng(),
                mapView.getMap(),
                Color.RED, firstLocate);
        this.firstLocate = false;
      } else {
        mapHelper.getController().moveTo(myLocData.latitude, myLocData.longitude);
      }
    }
  }

}
