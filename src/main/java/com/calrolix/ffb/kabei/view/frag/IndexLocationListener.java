/*
 * Receives location fixes for the index fragment. While the fragment is attached, it corrects the
 * map controller's location, shows the my-location marker at the fix with a fixed direction of
 * 100, and moves the map to that point.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.location.Location;

import com.baidu.mapapi.map.MyLocationData;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;

class IndexLocationListener implements LocationCallback {
    final IndexFrag frag;

    IndexLocationListener(IndexFrag indexFrag) {
        this.frag = indexFrag;
    }

    @Override
    public void onLocation(Location loc) {
        if (frag.isAdded()) {
            frag.mapHelper.getController().correctLocation(loc);
            frag.mapView.getMap().setMyLocationEnabled(true);
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .direction(100).latitude(loc.getLatitude())
                    .longitude(loc.getLongitude()).build();
            frag.mapView.getMap().setMyLocationData(myLocationData);
            frag.mapHelper.getController().moveTo(myLocationData.latitude, myLocationData.longitude);
        }
    }
}
