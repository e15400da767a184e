/*
 * Handles each location fix for the index map. The stored device is read from the user device
 * table; if none exists, the fix is ignored. Otherwise the phone's position is shown, an area is
 * drawn between the phone and the device, and the distance between them is displayed as text.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.graphics.Color;
import android.location.Location;
import android.view.View;

import com.baidu.mapapi.map.MyLocationData;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.galdeno.db.dao.Dao;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class IndexLocationListener2 implements LocationCallback {
  final IndexLocateToggleListener owner;

  IndexLocationListener2(IndexLocateToggleListener t){
    this.owner=t;
  }

  @Override
  public void onLocation(Location location) {
    // Fixes that arrive after the fragment is detached are dropped, because the map and text views
    // belong to that fragment.
    if (!owner.frag.isAdded()) {
      return;
    }
    Dao dao = DaoProvider.getInstance(owner.frag.getContext()).getUserDevices();
    DeviceInfo deviceInfo = (DeviceInfo) dao.findOne(new DeviceInfo());
    if (deviceInfo == null) {
      return;
    }
    owner.frag.mapHelper.getController().correctLocation(location);
    owner.frag.mapView.getMap().setMyLocationEnabled(true);
    MyLocationData locData = new MyLocationData.Builder()
            .direction(100)
            .latitude(location.getLatitude())
            .longitude(location.getLongitude()).build();
    owner.frag.mapView.getMap().setMyLocationData(locData);

    if(deviceInfo==null){
      return;
    }
    // firstRoute is true only for the first fix after the toggle is checked, and it is reset right
    // after so later fixes draw with false.
    owner.frag.mapHelper.getController().drawArea(locData.latitude, locData.longitude, deviceInfo.getLat(), deviceInfo.getLng(), owner.frag.mapView.getMap(), Color.GREEN, owner.frag.firstRoute);
    owner.frag.firstRoute = false;

    //计算两个位置距离并显示
    MapConfig.getInstance();
    double distanceTwoAddress = MapConfig.getDistance(location.getLatitude(), location.getLongitude(), deviceInfo.getLat(), deviceInfo.getLng());
    DecimalFormat df = new DecimalFormat("##0");
    String distanceView;
    // Distances above 1000 are shown in km with two decimals, and shorter ones in whole m. For
    // example, 2345.678 becomes 2.35km and 876.4 becomes 876m.
    if (distanceTwoAddress > 1000.0) {
      df = new DecimalFormat("######0.00");
      distanceView = df.format(new BigDecimal(distanceTwoAddress / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "km";
    } else {
      distanceView = df.format(distanceTwoAddress) + "m";
    }
    owner.frag.distanceText.setText(String.format(owner.frag.getString(R.string.com_distance_between_two_places), distanceView));
    owner.frag.distanceText.setVisibility(View.VISIBLE);
  }
}
