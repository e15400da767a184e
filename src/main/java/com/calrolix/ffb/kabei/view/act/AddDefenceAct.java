/*
 * Creates or edits a geofence on a Baidu map. An existing fence comes from the "defence" intent
 * extra. Otherwise a new one is built around a stored device, with status "3", its start radius
 * and the device's user name. The radio group sets the status, and the seek bar sets the radius as
 * progress plus 200 metres. Map taps, the person button and the car button move the centre, and
 * each recentre that calls presenter.queryLocation gets its address back in onText. The set button
 * saves or updates through DefencePresenter2. onClear posts a refresh event for DefenceAct and
 * closes the screen.
 */
package com.calrolix.ffb.kabei.view.act;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.TextCallback;
import com.calrolix.ffb.kabei.presenter.DefencePresenter2;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar.DiscreteSeekBar;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.lib_location_info.impl.LocationServiceFactory;
import com.calrolix.ffb.libbaidumap.MapViewController;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libbasemap.listener.OnMapPointClickListener;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;

public class AddDefenceAct extends BaseAct implements TextCallback, OnMapPointClickListener, View.OnClickListener, LocationCallback {
    private TextView tvAddr;

    private com.baidu.mapapi.map.MapView mapView;
    private TextView tvSubCircle;
    private TextView tvAddCircle;
    private ImageView ivFocusingPerson;
    private ImageView ivFocusingCar;
    TextView tvDefenceName;
    private RadioGroup radioGroup;
    private RadioButton rbInto;
    private RadioButton rbOut;
    private RadioButton rbPassInAndOut;
    private RadioButton rbClose;
    /**
     * The fence being edited. bindListeners replaces it with the intent extra when one is present.
     */
    AllDefence.Defence defence = new AllDefence.Defence();
    CommonDialog nameDialog;
    private TextView tvClickEditName;
    private DiscreteSeekBar radiusSeekBar;
    /**
     * The seek bar runs from 0 to maxRadius - minRadius (800). Progress p means a radius of p +
     * 200. For example, p = 300 gives 500.
     */
    int minRadius = 200;
    private int maxRadius = 1000;
    int defaultRadius = 200;
    private View setFenceView;
    private DeviceInfo device;
    private User user;

    MapViewController baiduMap;
    private LocationServiceFactory locationFactory;
    DefencePresenter2 presenter;
    /**
     * Starts true, so location fixes only move the camera and the my-location dot. The person
     * button sets it to false, and no code here sets it back, so later fixes keep moving the fence
     * centre.
     */
    private boolean locateOnce = true;

    @Override
    public void onClear() {
        ChangeAnswerEvent addEvent = new ChangeAnswerEvent();
        addEvent.setAnswer(DefenceAct.class.getName() + "refreshDefences");
        RxBus.getInstance().post(addEvent);
        finish();
    }

    /**
     * A new dialog is built on every call. Spaces are blocked in the name field, and the confirm
     * handler receives the EditText to read the name.
     */
    public void showEditNameDialog() {
        nameDialog = new CommonDialog(getContext());
        nameDialog.setTitleText(getString(R.string.com_edit_fence_name));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.et_modify_info_layout, null);
        EditText etName = (EditText) view.findViewById(R.id.et_name);
        AppNavigator.disableSpaces(etName);
        nameDialog.setCustomView(view);
        nameDialog.addButton(getString(R.string.str_ok), new FenceNameConfirmClick(this, etName));
        nameDialog.addButton(getString(R.string.str_cancel), new AddDefenceDismissClick(this));
        nameDialog.show();
    }

    /**
     * bindListeners registers this before checking the radio button that matches the loaded
     * status. That first check therefore reaches this listener too.
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new DefenceStatusCheckListener(this);

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_fence));
        tvAddr = (TextView) findView(R.id.tv_addr);
        mapView = (MapView) findView(R.id.mv_defence_setting);
        tvSubCircle = (TextView) findView(R.id.tv_sub_circle);
        tvAddCircle = (TextView) findView(R.id.tv_add_circle);
        ivFocusingPerson = (ImageView) findView(R.id.iv_focusing_person);
        ivFocusingCar = (ImageView) findView(R.id.iv_focusing_car);
        tvDefenceName = (TextView) findView(R.id.tv_defence_name);
        radioGroup = (RadioGroup) findView(R.id.rg_defence_setting);
        rbInto = (RadioButton) findView(R.id.rb_into);
        rbOut = (RadioButton) findView(R.id.rb_out);
        rbPassInAndOut = (RadioButton) findView(R.id.rb_pass_in_and_out);
        rbClose = (RadioButton) findView(R.id.rb_close);
        tvClickEditName = (TextView) findView(R.id.tv_click_edit_defence_name);
        radiusSeekBar = (DiscreteSeekBar) findView(R.id.dsb_fence_radius);
        setFenceView = findView(R.id.rl_set_fence);

        // The map opens at zoom 16 with zoom and scale controls hidden. Taps come back to
        // onMapPointClick.
        baiduMap = MapViewController.create(getContext());
        baiduMap.initMap(mapView, 16f);
        baiduMap.setZoomControlsVisible(false);
        baiduMap.setScaleControlVisible(false);
        baiduMap.getController().setMapClickListener(this);

        radiusSeekBar.setMax(maxRadius - minRadius);
        // DefenceRadiusMapper turns the 0..800 progress into the number the bar displays.
        radiusSeekBar.setNumericTransformer(new DefenceRadiusMapper(this));
        radiusSeekBar.setOnProgressChangeListener(new RadiusSeekBarListener(this));
    }

    @Override
    public void bindListeners() {
        // The presenter is created before the fence is loaded, because the code below already
        // calls queryLocation on it.
        presenter = new DefencePresenter2(getContext(), this);

        tvClickEditName.setOnClickListener(this);
        ivFocusingPerson.setOnClickListener(this);
        ivFocusingCar.setOnClickListener(this);
        tvSubCircle.setOnClickListener(this);
        tvAddCircle.setOnClickListener(this);
        setFenceView.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(checkedListener);

        AllDefence.Defence value = (AllDefence.Defence) this.getIntent().getSerializableExtra("defence");
        if (value != null) {
            defence = value;
        } else {
            // The device is looked up with an empty DeviceInfo as the query.
            device = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
            defence.setStatus("3");
            defence.setRadius("200");
            defence.setFenceName(device.getUser_name());
            // applyDevice runs before the seek bar is set from the fence below. The radius it
            // writes therefore comes from the bar's progress at this point, replacing the "200"
            // set above.
            applyDevice(device);
        }
        // Statuses "0" to "3" check close, into, out and pass-in-and-out. Any other value leaves
        // the group unchecked.
        if (defence.getStatus().equals("0")) {
            rbClose.setChecked(true);
        } else if (defence.getStatus().equals("1")) {
            rbInto.setChecked(true);
        } else if (defence.getStatus().equals("2")) {
            rbOut.setChecked(true);
        } else if (defence.getStatus().equals("3")) {
            rbPassInAndOut.setChecked(true);
        }
        // Converts the radius string to progress. For example, "500" becomes 300. A radius that is
        // not numeric throws NumberFormatException here.
        radiusSeekBar.setProgress(Integer.parseInt(defence.getRadius()) - minRadius);
        baiduMap.getController().showPointAt(defence.getLat(), defence.getLng(), Integer.parseInt(defence.getRadius()));
        presenter.queryLocation(defence.getLat(), defence.getLng());
        tvDefenceName.setText(defence.getFenceName());
    }

    @Override
    public void onClick(View v) {
        if (v == ivFocusingPerson) {
            locateOnce = false;
            // With locateOnce cleared, the location fix that reaches onLocation moves the fence
            // centre to the user's position.
            locationFactory.startBaiduLocation(getContext(), true, this).start();
        } else if (v == ivFocusingCar) {
            device = DaoProvider.getInstance(getContext()).getUserDevices().findOne(new DeviceInfo());
            applyDevice(device);
        } else if (v == tvClickEditName) {
            showEditNameDialog();
        } else if (v == tvSubCircle) {
            // Each step changes the radius by 100 m. For example, progress 300 (500 m) becomes 200
            // (400 m).
            radiusSeekBar.setProgress(radiusSeekBar.getProgress() - 100);
        } else if (v == tvAddCircle) {
            radiusSeekBar.setProgress(radiusSeekBar.getProgress() + 100);
        } else if (v == setFenceView) {
            // A fence with no id is new and is saved. A fence with an id is updated.
            if (TextUtils.isEmpty(defence.getId())) {
                presenter.saveDefence(defence);
            } else {
                presenter.updateDefence(defence);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_add_defence);
        // applyDevice reads user.getUserId, so this lookup has to happen before applyDevice runs.
        user = LoginRequest.getCurrentUser(getContext());
        locationFactory = LocationServiceFactory.getInstance();
    }

    @Override
    public void onText(String text) {
        // Receives the address text that presenter.queryLocation resolves for the fence centre.
        tvAddr.setText(text);
    }

    /**
     * Points the fence at the device: its sim id becomes the mac id, and its coordinates become
     * the centre. The user id and map type are also set. The radius is taken from the seek bar as
     * progress + 200. The device marker and the fence circle are then redrawn.
     */
    private void applyDevice(DeviceInfo device) {
        defence.setMacId(device.getSim_id());
        defence.setMapType(MapConfig.MAP_TYPE);
        defence.setLat(device.getLat());
        defence.setLng(device.getLng());
        defence.setUserId(user.getUserId());
        defence.setRadius("" + (radiusSeekBar.getProgress() + 200));
        baiduMap.getController().updateDevice(device, R.mipmap.im_device_loc, true);
        baiduMap.getController().showPointAt(defence.getLat(), defence.getLng(), Integer.parseInt(defence.getRadius()));
    }

    @Override
    public void onLocation(Location location) {
        if (location == null) {
            return;
        }
        baiduMap.getController().moveTo(location.getLatitude(), location.getLongitude());
        mapView.getMap().setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mapView.getMap().setMyLocationData(locData);
        if (!locateOnce) {
            defence.setLat(location.getLatitude());
            defence.setLng(location.getLongitude());
            defence.setRadius("" + (radiusSeekBar.getProgress() + 200));
            // This redraws the circle but does not call queryLocation, so the address text keeps
            // its previous value.
            baiduMap.getController().showPointAt(defence.getLat(), defence.getLng(), Integer.parseInt(defence.getRadius()));
        }
    }

    @Override
    public void onMapPointClick(double lat, double lng) {
        // Tapping the map moves the fence center and refreshes the address text through onText.
        defence.setLat(lat);
        defence.setLng(lng);
        presenter.queryLocation(defence.getLat(), defence.getLng());
    }

    @Override
    public void onConnectionChanged(int code) {

    }
}
