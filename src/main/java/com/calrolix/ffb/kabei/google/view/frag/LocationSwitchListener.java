/*
 * Responds to the location switch. Turning it on starts location updates and arms one map
 * re-centre. Turning it off hides the distance, stops updates, removes the distance line and
 * redraws the stored device's track at zoom 15.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.view.View;
import android.widget.CompoundButton;

import com.calrolix.ffb.lib_location_info.impl.LocationService;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final GoogleJsIndexFrag fragment;

    LocationSwitchListener(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A location service is requested on every toggle, before the branch, so the same call
        // path both starts and stops it.
        LocationService locationService = fragment.locationProvider.startBaiduLocation(fragment.getContext(), false, new
                LocationUpdateCallback(this));
        if (isChecked) {
            // Arms the re-centre flag, which LocationUpdateCallback consumes on the first fix
            // after switching on.
            fragment.mapAutoFollow = true;
            locationService.start();
            return;
        }
        fragment.distanceText.setVisibility(View.GONE);
        locationService.stop();
        fragment.clearDistanceLine();
        DeviceInfo deviceInfo = DaoProvider.getInstance(fragment.getContext()).getUserDevices()
                .findOne(new DeviceInfo());
        // Without a stored device there is no track to redraw, so the off path ends after clearing
        // the distance display.
        if (deviceInfo == null) {
            return;
        }
        fragment.sendScaleZoom("15");
        fragment.sendTrack(deviceInfo, true);
    }
}
