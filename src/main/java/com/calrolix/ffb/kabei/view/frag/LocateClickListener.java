/*
 * Starts a navigation request by setting the fragment's naviPending flag, then starting location
 * updates. The NaviLocationListener callback plans the route and clears the flag.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.view.View;

import com.calrolix.ffb.lib_location_info.impl.LocationService;

class LocateClickListener implements View.OnClickListener {
  final TrackFrag frag;

  LocateClickListener(TrackFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.naviPending = true;
    LocationService locationService = frag.locationManager.startBaiduLocation(frag.getContext(), false, new NaviLocationListener(this));
    locationService.start();
  }

}
