/*
 * On each location fix for the track map, corrects the location through the map controller, shows
 * it as the my-location marker, and moves the map to it.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.location.Location;

import com.baidu.mapapi.map.MyLocationData;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;

/**
 * 定位完成后的回调.
 */
class TrackLocationListener implements LocationCallback {
  final TrackFrag frag;

  TrackLocationListener(TrackFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onLocation(Location location) {
    frag.mapHelper.getController().correctLocation(location);
    frag.mapView.getMap().setMyLocationEnabled(true);
    // The marker gets a fixed direction of 100 on every update.
    MyLocationData locData = new MyLocationData.Builder()
            .direction(100)
            .latitude(location.getLatitude())
            .longitude(location.getLongitude()).build();
    frag.mapView.getMap().setMyLocationData(locData);

    frag.mapHelper.getController().moveTo(locData.latitude, locData.longitude);
  }
}
