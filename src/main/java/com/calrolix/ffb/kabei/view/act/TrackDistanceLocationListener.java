/*
 * Location callback for the locate check. Each fix places the user's marker, draws an area between
 * the user and the first stored device, and shows the distance between them. It reads and clears
 * trackAct.firstLocation through its owner, so only the first fix after enabling passes true to
 * drawArea. Without a stored device, it returns before touching the map.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Color;
import android.location.Location;
import android.view.View;

import com.baidu.mapapi.map.MyLocationData;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class TrackDistanceLocationListener implements LocationCallback {

    final TrackLocateCheckListener owner;

    TrackDistanceLocationListener(TrackLocateCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLocation(Location location) {
        // The device is looked up on every fix. Null means there is nothing to measure against.
        DeviceInfo deviceInfo = DaoProvider.getInstance(owner.trackAct.getContext()).getUserDevices().findOne(new DeviceInfo());
        if (deviceInfo == null)
            return;
        // The location goes through correctLocation before its coordinates are read below.
        owner.trackAct.mapHelper.getController().correctLocation(location);
        owner.trackAct.mapView.getMap().setMyLocationEnabled(true);
        // The heading is a fixed 100 and does not follow the device.
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        owner.trackAct.mapView.getMap().setMyLocationData(locationData);

        if (deviceInfo == null)
            return;
        owner.trackAct.mapHelper.getController().drawArea(locationData.latitude, locationData.longitude,
                deviceInfo.getLat(), deviceInfo.getLng(), owner.trackAct.mapView.getMap(),
                Color.GREEN, owner.trackAct.firstLocation);
        // This is cleared after the first draw, so later fixes pass false.
        owner.trackAct.firstLocation = false;

        MapConfig.getInstance();
        double distance = MapConfig.getDistance(location.getLatitude(), location.getLongitude(), deviceInfo.getLat(), deviceInfo.getLng());
        String text;
        // Distance is treated as metres. For example, 1234.5 becomes 1.2345, which HALF_UP to 2
        // places gives "1.23km". Exactly 1000 stays "1000m", and 987.6 shows "988m".
        if (distance > 1000) {
            text = new DecimalFormat("######0.00").format(new BigDecimal(distance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "km";
        } else {
            text = new DecimalFormat("##0").format(distance) + "m";
        }
        owner.trackAct.distanceView.setText(String.format(owner.trackAct.getString(R.string.com_distance_between_two_places),
                text));
        owner.trackAct.distanceView.setVisibility(View.VISIBLE);
    }

}
