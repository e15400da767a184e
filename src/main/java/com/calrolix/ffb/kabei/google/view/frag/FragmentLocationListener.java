/*
 * Location callback that converts each phone fix with CoordinateConverter2 and sends it to
 * GoogleJsIndexFrag as a PhoneLoc location.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.location.Location;

import com.calrolix.ffb.lib_common_utils.map.Coodinate;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;

class FragmentLocationListener implements LocationCallback {
    final GoogleJsIndexFrag fragment;

    FragmentLocationListener(GoogleJsIndexFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocation(Location location) {
        // Fixes that arrive while the fragment is not added are dropped.
        if (!fragment.isAdded()) {
            return;
        }
        // 转换手机定位坐标
        Coodinate coodinate = CoordinateConverter2.convert(location.getLatitude(), location.getLongitude());
        // The converted values overwrite the caller's Location object in place before it is passed
        // on.
        location.setLatitude(coodinate.latitude);
        location.setLongitude(coodinate.longitude);
        fragment.sendLocation(location, "PhoneLoc", MapConfig.PHONE_LOCATION);
    }
}
