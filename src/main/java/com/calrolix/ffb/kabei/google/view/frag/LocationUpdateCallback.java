/*
 * Turns each location update into a distance readout between the user and the stored device. The
 * fix is converted into the map's coordinate system, a distance line is drawn on the fragment's
 * map, and the distance is written into distanceText. The mapAutoFollow flag set by
 * LocationSwitchListener is honoured on the next draw and then cleared, so the map follows only
 * the first update after switching on.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.graphics.Color;
import android.location.Location;
import android.view.View;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.lib_common_utils.map.CoordinateConverter2;
import com.calrolix.ffb.lib_common_utils.map.Coodinate;
import com.calrolix.ffb.lib_location_info.listener.LocationCallback;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class LocationUpdateCallback implements LocationCallback {
    final LocationSwitchListener owner;

    LocationUpdateCallback(LocationSwitchListener listener) {
        owner = listener;
    }

    @Override
    public void onLocation(Location location) {
        // Updates that arrive after the fragment has detached are ignored, as are updates when no
        // device is stored.
        if (owner.fragment.isAdded()) {
            DeviceInfo deviceInfo = DaoProvider.getInstance(owner.fragment.getContext()).getUserDevices()
                    .findOne(new DeviceInfo());
            if (deviceInfo == null) {
                return;
            }
            // The converted coordinates are written back into the same Location object, so the
            // line and the distance below both use converted values.
            Coodinate coodinate = CoordinateConverter2.convert(location.getLatitude(), location.getLongitude());
            location.setLatitude(coodinate.latitude);
            location.setLongitude(coodinate.longitude);
            owner.fragment.drawDistanceLine(location.getLatitude(), location.getLongitude(), deviceInfo.getLat(), deviceInfo.getLng(),
                    Color.GREEN, owner.fragment.mapAutoFollow);
            // Cleared after the draw so later fixes leave the camera where the user put it.
            owner.fragment.mapAutoFollow = false;
            MapConfig.getInstance();
            double distance = MapConfig.getDistance(location.getLatitude(), location.getLongitude(), deviceInfo.getLat(), deviceInfo.getLng());
            String formattedDistance;
            // Values above 1000 are shown in km with two decimals, rounded half up. For example,
            // 1234.567 / 1000 = 1.234567, which becomes "1.23km".
            if (distance > 1000d) {
                formattedDistance = new DecimalFormat("######0.00").format(new BigDecimal(distance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue
                        ()) + "km";
            } else {
                // Values of 1000 and below use whole metres. For example, 850.4 gives "850m", and
                // exactly 1000 gives "1000m".
                formattedDistance = new DecimalFormat("##0").format(distance) + "m";
            }
            owner.fragment.distanceText.setText(String.format(owner.fragment.getString(R.string.com_distance_between_two_places)
                    , formattedDistance));
            owner.fragment.distanceText.setVisibility(View.VISIBLE);
        }
    }
}
