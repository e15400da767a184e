/*
 * Location callback that shows the user's position on the track map and moves the map to it on
 * every fix. Unlike the distance listener, it needs no stored device.
 */
package com.calrolix.ffb.kabei.view.act;

import android.location.Location;

import com.baidu.mapapi.map.MyLocationData;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;

class TrackMyLocationListener implements LocationCallback {

    final TrackAct trackAct;

    TrackMyLocationListener(TrackAct trackAct) {
        this.trackAct = trackAct;
    }

    @Override
    public void onLocation(Location location) {
        trackAct.mapHelper.getController().correctLocation(location);
        trackAct.mapView.getMap().setMyLocationEnabled(true);

        // The heading is a fixed 100.
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        trackAct.mapView.getMap().setMyLocationData(locationData);

        trackAct.mapHelper.getController().moveTo(locationData.latitude, locationData.longitude);
    }
}
