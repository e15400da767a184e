/*
 * Map screen that tracks the user's device. initView subscribes a TrackUiAction to answer events.
 * initViews builds the map controller, the navigation helper and the DevicePresenter2, and
 * requests the user type config. bindListeners wires the locate, refresh and distance controls.
 * onResult stores the device and draws its overlay. onLocation either plans a route to the device
 * or shows the user's position, optionally with a red area toward the device. onDestroy stops
 * polling, clears the overlay, destroys the map and ends the subscription.
 */
package com.calrolix.ffb.kabei.view.act;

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
import com.calrolix.ffb.kabei.BaseAct;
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

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class TrackAct extends BaseAct implements
    WeatherCallback,
    LocationCallback,
    View.OnClickListener {
    TextureMapView mapView;

    TextureMapController mapHelper;
    TextView distanceView;

    private CheckBox locatedCheck;
    private CheckBox distanceCheck;
    DevicePresenter2 presenter;
    private CheckBox satelliteCheck;
    private CheckBox roadConditionCheck;

    private ImageView panoramaButton;
    private ImageView refreshButton;
    LocationServiceFactory locationManager;
    private NaviHelper naviHelper;
    /**
     * When true, the next onLocation plans a route from the user's position to the device and then
     * resets this flag to false.
     */
    private boolean navigating = false;
    private CompoundButton.OnCheckedChangeListener checkedListener
        = new TrackLayerCheckListener(this);
    /**
     * Set by onResult. The panorama button and the locate check do nothing until it is non-null.
     * onLocation does its own DAO lookup instead of using this field.
     */
    private DeviceInfo deviceInfo;
    /**
     * Created in initView and unsubscribed in onDestroy.
     */
    private Subscription subscription;
    /**
     * True only for the first distance drawing. It is passed to drawArea and then cleared.
     */
    boolean firstLocation = true;
    int trackMode = 1;

    @Override
    public void initViews() {
        distanceView = (TextView) findView(R.id.tv_distance_between_two_places);
        distanceView.setVisibility(View.GONE);

        mapView = (TextureMapView) findView(R.id.mv_track);
        satelliteCheck = (CheckBox) findView(R.id.cb_satellite);
        roadConditionCheck = (CheckBox) findView(R.id.cb_road_condition);
        panoramaButton = (ImageView) findView(R.id.iv_open_panorama);
        locatedCheck = (CheckBox) findView(R.id.cb_located);
        distanceCheck = (CheckBox) findView(R.id.cb_distance_between_people_and_cars);
        // Starts checked. A CheckBox toggles before its click listener runs, so the first tap
        // reaches onClick unchecked and starts user location.
        locatedCheck.setChecked(true);

        refreshButton = (ImageView) findView(R.id.iv_refresh);

        naviHelper = new NaviHelper();
        naviHelper.startNavi(getContext());
        locationManager = LocationServiceFactory.getInstance();

        UserTypeConfigRequest.getUserTypeConfig(
            getContext(), AppConfig.serverUrl,
            "f",
            new TrackUserTypeCallback(this));

        presenter = new DevicePresenter2(getContext(), this);

        mapHelper = TextureMapController.create(getContext());
        mapHelper.initMap(mapView, 14.0f);
        // The custom zoom control drives the map, which is why the map's own zoom and scale
        // controls are hidden below.
        ZoomControlView zoomControlView = (ZoomControlView) findView(R.id.map_zoomcontrol);
        zoomControlView.setMapView(mapView);

        // 去掉地图上的缩放控件
        mapView.showZoomControls(false);
        mapHelper.setScaleControlVisible(false);
        mapHelper.setZoomControlsVisible(false);
        mapHelper.getController().setContainer(mapView);

        //卫星地图、路面交通开关
        roadConditionCheck.setOnCheckedChangeListener(checkedListener);
        satelliteCheck.setOnCheckedChangeListener(checkedListener);
        //panorama
        panoramaButton.setOnClickListener(this);
    }

    @Override
    public void bindListeners() {

        locatedCheck.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        // 人车距离开关
        distanceCheck.setOnCheckedChangeListener(new TrackLocateCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        // Opens the panorama at the device's coordinates. The tap is ignored until onResult has
        // supplied a device.
        if (panoramaButton == v) {
            if (deviceInfo != null) {
                PanoDemoMainAct.start(getContext(), deviceInfo.getLat(), deviceInfo.getLng());
            }

            return;
        }

        if (v == locatedCheck) {
            if (locatedCheck.isChecked()) {
                if (deviceInfo == null) return;
                mapHelper.getController().moveTo(deviceInfo.getLat(), deviceInfo.getLng());
            } else {
                // When unchecked, starts a Baidu location request whose results go to a
                // TrackMyLocationListener holding this activity.
                locationManager.startBaiduLocation(getContext(), true, new TrackMyLocationListener(this)).start();
            }

            return;
        }

        if (v == refreshButton) {
            // Restarts presenter polling; onDestroy stops it through stopRefresh.
            presenter.startPolling();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stopRefresh();
        mapHelper.getController().clearDevice();
        mapView.onDestroy();
        // The subscription is unsubscribed only while it is still active.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        // The map view is paused before the base class pause and resumed before the base class
        // resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded so the navigation helper can handle permission requests it made itself.
        naviHelper.handlePermissionResult(getContext(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onConnectionChanged(int status) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_track);

        subscription = RxBus.getInstance()
            .toObservable(ChangeAnswerEvent.class)
            .subscribe(new TrackUiAction(this));
    }

    @Override
    public void onLocation(Location location) {
        LogUtils.log("onLocationInfo", String.valueOf(location));

        if (location == null) {
            return;
        }

        // A fresh DAO lookup that shadows the field, so the route and distance drawing use the
        // stored device, not the last onResult.
        DeviceInfo deviceInfo = DaoProvider.getInstance(getContext())
            .getUserDevices()
            .findOne(new DeviceInfo());

        if (navigating) {
            if (deviceInfo == null) return;
            NaviEntity naviEntity = new NaviEntity(
                getContext(),
                location.getLatitude(), location.getLongitude(),
                deviceInfo.getLat(), deviceInfo.getLng());
            naviHelper.startRoutePlan(naviEntity);
            navigating = false;
        } else {
            mapHelper.getController().correctLocation(location);
            mapView.getMap().setMyLocationEnabled(true);
            // The heading shown for the user's position is the fixed value 100, not the location's
            // bearing.
            MyLocationData locData = new MyLocationData.Builder()
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
            mapView.getMap().setMyLocationData(locData);

            // With the distance check on, draws a red area between the user and the device,
            // passing firstLocation so only the first drawing sees true. Otherwise the map centres
            // on the user.
            if (distanceCheck.isChecked()) {
                if (deviceInfo == null) return;
                mapHelper.getController().drawArea(
                    locData.latitude,
                    locData.longitude,
                    deviceInfo.getLat(),
                    deviceInfo.getLng(),
                    mapView.getMap(),
                    Color.RED,
                    firstLocation);
                firstLocation = false;
            } else {
                mapHelper.getController().moveTo(locData.latitude, locData.longitude);
            }
        }
    }

    @Override
    public <T> void onResult(T result) {
        // The result is cast to DeviceInfo, so any other result type throws ClassCastException.
        // The user name update is posted to the UI thread through TrackUserNameRunnable.
        deviceInfo = (DeviceInfo) result;
        runOnUiThread(new TrackUserNameRunnable(this, deviceInfo));

        mapHelper.getController().addDeviceOverlay(
            deviceInfo, -1,
            R.mipmap.im_device_loc,
            true, false, false);
    }

    @Override
    public void onMap(Map map) {

    }

    @Override
    public void onWeather(Weather weather) {

    }

    @Override
    public void onConditions(List<AllCarCondition.CarCondition> conditions) {

    }

    @Override
    public void onInit() {

    }
}
