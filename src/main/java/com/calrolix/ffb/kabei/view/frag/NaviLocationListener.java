/*
 * Turns a location fix into a route plan from the phone's position to the stored device's
 * coordinates, started through the fragment's navigator.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.location.Location;

import com.calrolix.ffb.libbaidumap.entity.NaviEntity;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.galdeno.db.dao.Dao;

/**
 * 导航定位完成后的回调.
 */
class NaviLocationListener implements LocationCallback {
  final LocateClickListener owner;

  NaviLocationListener(LocateClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onLocation(Location location) {
    Dao dao = DaoProvider.getInstance(owner.frag.getContext()).getUserDevices();
    DeviceInfo deviceInfo = (DeviceInfo) dao.findOne(new DeviceInfo());
    if (deviceInfo == null) {
      return;
    }
    // naviPending makes planning happen once per click, so later fixes are ignored until
    // LocateClickListener sets the flag again. With no stored device, the flag stays set.
    if (owner.frag.naviPending) {
      NaviEntity entity = new NaviEntity(owner.frag.getContext(),
              location.getLatitude(), location.getLongitude(),
              deviceInfo.getLat(), deviceInfo.getLng());
      owner.frag.navigator.startRoutePlan(entity);
      owner.frag.naviPending = false;
    }
  }
}
