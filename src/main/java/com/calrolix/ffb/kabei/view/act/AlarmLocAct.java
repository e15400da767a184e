/*
 * The screen shows a device's alarm position on a Baidu map. initView creates the map controller
 * and reads the DeviceInfo from the "deviceInfo" extra. initViews attaches the MapView at zoom 16
 * and draws the device with the alarm-location icon.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbaidumap.MapViewController;
import com.calrolix.ffb.libcomentity.DeviceInfo;

public class AlarmLocAct extends BaseAct {
    private MapView mapView;
    private MapViewController baiduMapHelper;
    private DeviceInfo deviceInfo;

    @Override
    public void onConnectionChanged(int which) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_alarm_loc);
        baiduMapHelper = MapViewController.create(getContext());
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() is dereferenced directly, so this screen expects to be started with a
        // "deviceInfo" extra.
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_alarm_position));
        mapView = (MapView) findView(R.id.mv_alarm_loc);
        // The map must be bound to the controller before updateDevice can draw the marker.
        baiduMapHelper.initMap(mapView, 16);
        baiduMapHelper.getController().updateDevice(deviceInfo,R.mipmap.im_alarm_loc, true);
    }

    @Override
    protected void onDestroy() {
        // Overlays are cleared before the MapView is destroyed. The field is then set to null so a
        // repeated call skips the teardown.
        if (mapView != null) {
            mapView.getMap().clear();
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

}
