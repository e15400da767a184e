/*
 * Toggles tracking of the phone's own location on the track screen. Each change gets a location
 * service from locationManager with a new TrackDistanceLocationListener. Checking sets
 * firstLocation and starts the service. Unchecking hides the distance, stops the service and
 * clears the map. It then calls setAlpha(14.0F) and moves to the first stored device's
 * coordinates.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.CompoundButton;

import com.calrolix.ffb.lib_location_info.impl.LocationService;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

class TrackLocateCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TrackAct trackAct;

    TrackLocateCheckListener(TrackAct trackAct) {
        this.trackAct = trackAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LocationService externalService = trackAct.locationManager.startBaiduLocation(trackAct.getContext(), false,
                new TrackDistanceLocationListener(this));
        if (isChecked) {
            // This is set before start, so the first fix draws with firstLocation true.
            trackAct.firstLocation = true;
            externalService.start();
        } else {
            trackAct.distanceView.setVisibility(View.GONE);
            externalService.stop();
            trackAct.mapHelper.getController().clearMap();
            // With no stored device, the method returns after the map was cleared, leaving it
            // empty.
            DeviceInfo deviceInfo = DaoProvider.getInstance(trackAct.getContext()).getUserDevices().findOne(new DeviceInfo());
            if (deviceInfo == null)
                return;
            trackAct.mapHelper.getController().setAlpha(14.0F);
            trackAct.mapHelper.getController().moveTo(deviceInfo.getLat(), deviceInfo.getLng());
        }
    }
}
