/*
 * Toggles tracking of the phone's own location on the index map. Checking starts location updates
 * and marks the next route draw as the first. Unchecking stops the updates, hides the distance,
 * clears the map, and recenters on the stored device if one exists.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.view.View;
import android.widget.CompoundButton;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.lib_location_info.impl.LocationService;
import com.galdeno.db.dao.Dao;

class IndexLocateToggleListener implements CompoundButton.OnCheckedChangeListener {
  final IndexFrag frag;

  IndexLocateToggleListener(final IndexFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    // The location service is fetched on every toggle, with IndexLocationListener2 as its
    // callback, before the checked state is examined.
    LocationService service = frag.locationManager.startBaiduLocation(frag.getContext(), false, new IndexLocationListener2(this));

    if (paramBoolean) {
      frag.firstRoute = true;
      service.start();
    } else {
      frag.distanceText.setVisibility(View.GONE);
      service.stop();
      frag.mapHelper.getController().clearMap();
      Dao dao = DaoProvider.getInstance(frag.getContext()).getUserDevices();
      DeviceInfo deviceInfo = (DeviceInfo) dao.findOne(new DeviceInfo());
      if(deviceInfo==null){
        return;
      }
      frag.mapHelper.getController().setAlpha(14);
      frag.mapHelper.getController().moveTo(deviceInfo.getLat(), deviceInfo.getLng());
    }
  }
}
